/*
 * Wraps a pull parser and its AttributeSet so callers can walk an XML resource as nested lambdas.
 * visitRoot moves to the root element, and visitChildren advances the same shared parser to each
 * child start tag and runs the block there. The attribute visits reuse one mutable visitor, whose
 * index selects the attribute that name and value read. Every call moves the one parser, so the
 * visitor's state reflects the element the parser currently stands on.
 */
package com.squareup.ui.utils.xml

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Xml
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import org.xmlpull.v1.XmlPullParser

/**
 * Visits an xml element and allows visiting attributes and children. See [visitXml].
 */
class TagVisitor internal constructor(
  val parser: XmlPullParser,
  val attrs: AttributeSet
) {
  val name: String get() = parser.name

  /**
   * Visits all unstyled attributes on the element.
   */
  fun visitAttributes(block: AttributesVisitor.() -> Unit) {
    // The index is set before each block call, so the visitor's properties read the attribute at
    // that position.
    for (i in 0 until parser.attributeCount) {
      attributeVisitor.index = i
      block(attributeVisitor)
    }
  }

  /**
   * Created from the parser on first use and cached, so later styled visits reuse the same set.
   */
  private var attributeSet: AttributeSet? = null
  fun <R> withStyledAttributes(
    theme: Resources.Theme,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int,
    @StyleRes defStyleRes: Int,
    block: TypedArray.() -> R
  ): R {
    val set = attributeSet ?: Xml.asAttributeSet(parser).also { attributeSet = it }
    // The TypedArray is recycled in finally even when block throws, so it must not escape block.
    val styled = theme.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    return try {
      block(styled)
    } finally {
      styled.recycle()
    }
  }

  /**
   * Visits all styled attributes on this element.
   */
  fun visitStyledAttributes(
    theme: Resources.Theme,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: StyledAttributesVisitor.() -> Unit
  ) {
    withStyledAttributes(
        theme = theme,
        attrs = attrs,
        defStyleAttr = defStyleAttr,
        defStyleRes = defStyleRes
    ) {
      // This lets the styled getter work only while the loop runs; it is cleared afterwards.
      attributeVisitor.maybeStyled = this
      for (i in 0 until parser.attributeCount) {
        attributeVisitor.index = i
        block(attributeVisitor)
      }
      attributeVisitor.maybeStyled = null
    }
  }

  fun <R> visitRoot(block: TagVisitor.() -> R): R {
    // The first next() must report START_DOCUMENT, so the parser must not have been advanced
    // before this call.
    if (parser.next() != XmlPullParser.START_DOCUMENT) {
      throw IllegalStateException("Not at beginning of visitRoot")
    }
    // From document depth 0, a child search finds the first start tag at depth 1, which is the
    // root.
    if (!parser.nextChildTag()) {
      throw IllegalStateException("No root element found")
    }
    return block()
  }

  fun <R> visitRoot(rootTagName: String, block: TagVisitor.() -> R) {
    if (parser.next() != XmlPullParser.START_DOCUMENT) {
      throw IllegalStateException("Not at beginning of visitRoot")
    }
    if (!parser.nextChildTag()) {
      throw IllegalStateException("No root element found")
    }
    if (parser.name != rootTagName) {
      throw IllegalArgumentException("Root differs: ${parser.name} != $rootTagName")
    }
    block()
  }

  /**
   * Only tags exactly one level deeper are visited, so grandchildren are stepped over by depth
   * matching. The search ends on this element's own end tag.
   */
  fun visitChildren(block: TagVisitor.() -> Unit) {
    if (parser.nextChildTag()) {
      do {
        block()
      } while (parser.nextSiblingTag())
    }
  }

  fun visitChildren(
    tagName: String,
    block: TagVisitor.() -> Unit
  ) {
    if (parser.nextChildTag()) {
      do {
        // Children with other names are still stepped over; only the block is skipped.
        if (parser.name == tagName) {
          block()
        }
      } while (parser.nextSiblingTag())
    }
  }

  /**
   * One shared instance whose index and maybeStyled change for each attribute, so a reference kept
   * after block reads whichever attribute was set last.
   */
  private val attributeVisitor = object : StyledAttributesVisitor {
    override var index = 0

    // Only non-null when styled is being visited.
    var maybeStyled: TypedArray? = null
    // Throws NullPointerException when read outside visitStyledAttributes.
    override val styled: TypedArray
      get() = maybeStyled!!

    override val name: String get() = parser.getAttributeName(index)
    override val nameResource: Int get() = attrs.getAttributeNameResource(index)
    override val value: String get() = parser.getAttributeValue(index)
  }
}
