/*
 * Names matched when parsing font family XML, and an Int-to-Style lookup.
 */
@file:JvmName("FontFamilyKt")

package com.squareup.ui.utils.fonts

internal const val FONT_TAG = "font"

internal const val FONT_FAMILY_TAG = "font-family"

internal const val FONT_ATTRIBUTE = "font"

internal const val FONT_WEIGHT_ATTRIBUTE = "fontWeight"

internal const val FONT_STYLE_ATTRIBUTE = "fontStyle"

internal fun Int.toStyle(): Style {
  // Throws NoSuchElementException if no Style's attributeValue equals the Int.
  return Style.values().first { it.attributeValue == this }
}
