package com.squareup.ui.utils.xml

import android.content.res.TypedArray

/**
 * The attribute of an element being visited by [TagVisitor.visitAttributes]: the one at [index].
 */
interface AttributesVisitor {
  val index: Int
  val name: String

  /** The resource id of the attribute's name, 0 when it has none. */
  val nameResource: Int
  val value: String
}

/**
 * The attribute being visited by [TagVisitor.visitStyledAttributes], with the element's [styled]
 * attributes resolved against the theme.
 */
interface StyledAttributesVisitor : AttributesVisitor {
  val styled: TypedArray
}
