/*
 * Wraps pull parsers in a TagVisitor and provides the depth-based tag navigation it relies on;
 * Resources.visitXml opens an XML resource and closes it even if the block throws.
 */
package com.squareup.ui.utils.xml

import android.content.res.Resources
import android.util.AttributeSet
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

fun <R> Resources.visitXml(
  @XmlRes resourceId: Int,
  block: TagVisitor.() -> R
): R {
  with(getXml(resourceId)) {
    try {
      return visitXml(this, this, block)
    } finally {
      close()
    }
  }
}

fun <R> visitXml(
  parser: XmlPullParser,
  attrs: AttributeSet,
  block: TagVisitor.() -> R
): R {
  return TagVisitor(parser, attrs).block()
}

fun XmlPullParser.nextSiblingTag(): Boolean = nextTagWithDepth(depth)
fun XmlPullParser.nextChildTag(): Boolean = nextTagWithDepth(depth + 1)
/**
 * Returns true on a START_TAG at exactly wantedDepth and false on an END_TAG shallower than it.
 * For example, a child search from a depth-2 element wants depth 3 and stops false at that
 * element's own depth-2 end tag.
 */
private fun XmlPullParser.nextTagWithDepth(wantedDepth: Int): Boolean {
  do {
    next()
    val isRightType = eventType == XmlPullParser.START_TAG && depth == wantedDepth
    if (isRightType) return true

    val isBelowRightType = eventType == XmlPullParser.END_TAG && depth < wantedDepth
    if (isBelowRightType) return false
  } while (true)
}
