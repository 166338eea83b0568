/*
 * Builds state-list drawables whose items are VectorDrawableCompat instances, inflated from a
 * selector XML. create opens a resource parser, checks that it starts at the document start with a
 * selector root, and fills a plain StateListDrawable. The class's own inflate override feeds the
 * same shared inflate routine. That routine walks the item children, reads each item's drawable
 * and optional style attributes, turns every other attribute into a positive or negative state,
 * and adds one state per item in document order. Items that name the same style share one Theme,
 * cached for the duration of a single inflate call.
 */
package com.squareup.noho

import android.content.res.Resources
import android.content.res.Resources.Theme
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.xml.TagVisitor
import com.squareup.ui.utils.xml.nextChildTag
import com.squareup.ui.utils.xml.nextSiblingTag
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser

/** A specialized [StateListDrawable] that only supports [VectorDrawableCompat]s as items. */
class StateListVectorDrawable : StateListDrawable() {
  override fun inflate(resources: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Theme?) {
    inflate(this, resources, parser, attrs, theme ?: resources.newTheme())
  }

  companion object {
    private const val DRAWABLE = "drawable"
    private const val STYLE = "vectorStyle"
    private const val DEFAULT_STYLE = "defaultStyle"
    private const val ITEM = "item"
    private const val NO_ID = 0

    const val SELECTOR = "selector"
    const val VECTOR = "vector"

    private val ITEM_ATTRIBUTES = R.styleable.StateListVectorDrawableItem
    internal val ITEM_STYLE = R.styleable.StateListVectorDrawableItem_vectorStyle
    internal val ITEM_DEFAULT_STYLE = R.styleable.StateListVectorDrawableItem_defaultStyle
    internal val ITEM_DRAWABLE = R.styleable.StateListVectorDrawableItem_android_drawable

    @JvmStatic fun create(
      resources: Resources,
      drawableId: Int,
      theme: Theme
    ): Drawable {
      // create returns a plain StateListDrawable, not this class.
      val drawable = StateListDrawable()
      val stateList: XmlResourceParser = resources.getXml(drawableId)
      try {
        val visitor = TagVisitor(stateList, stateList)
        // A parser fresh from getXml is expected to report START_DOCUMENT first; anything else
        // means it was already advanced.
        if (visitor.parser.next() != XmlPullParser.START_DOCUMENT) {
          throw IllegalStateException("Not at beginning of visitRoot")
        }
        if (!visitor.parser.nextChildTag()) {
          throw IllegalStateException("No root element found")
        }
        if (visitor.parser.name != SELECTOR) {
          throw IllegalArgumentException("Root differs: ${visitor.parser.name} != $SELECTOR")
        }
        inflate(drawable, resources, visitor.parser, visitor.attrs, theme)
      } finally {
        stateList.close()
      }
      return drawable
    }

    /**
     * The parser must be positioned on the selector start tag; its children are visited with
     * nextChildTag and nextSiblingTag.
     */
    internal fun inflate(
      stateListDrawable: StateListDrawable,
      resources: Resources,
      parser: XmlPullParser,
      attrs: AttributeSet,
      theme: Theme
    ) {
      // Overlay themes are keyed by style resource id and live only for this call.
      val themes = SparseArray<Theme>()
      val visitor = TagVisitor(parser, attrs)
      var isEmpty = true
      if (visitor.parser.nextChildTag()) {
        do {
          // Child tags other than item are skipped without error.
          if (visitor.parser.name == ITEM) {
            var styleId = NO_ID
            var defaultStyleId = NO_ID
            var drawableId = NO_ID

            val stateIds = ArrayList<Int>()
            visitor.withStyledAttributes(theme, ITEM_ATTRIBUTES, 0, 0) {
              if (hasValue(ITEM_STYLE)) {
                styleId = getResourceId(ITEM_STYLE, NO_ID)
              }

              if (hasValue(ITEM_DEFAULT_STYLE)) {
                defaultStyleId = getResourceId(ITEM_DEFAULT_STYLE, NO_ID)
              }

              if (hasValue(ITEM_DRAWABLE)) {
                drawableId = getResourceId(ITEM_DRAWABLE, NO_ID)
              }

              // Every remaining attribute of the item is a state flag.
              for (index in 0 until attrs.attributeCount) {
                val name = attrs.getAttributeName(index)
                if (name == DRAWABLE || name == STYLE || name == DEFAULT_STYLE) continue
                val stateId = attrs.getAttributeNameResource(index)
                if (stateId == NO_ID) continue
                stateIds.add(if (attrs.getAttributeBooleanValue(index, false)) stateId else -stateId)
              }
            }
            if (drawableId == NO_ID) {
              // The parser line number is included so the broken item can be found in the XML.
              throw IllegalArgumentException("drawable cannot be undefined at ${visitor.parser.lineNumber}")
            }

            // vectorStyle takes precedence; defaultStyle is used only when vectorStyle is absent.
            val itemTheme = if (styleId == NO_ID && defaultStyleId == NO_ID) {
              // Item does not use an overlaying theme.
              theme
            } else {
              // Item uses an overlaying theme.
              if (styleId == NO_ID) {
                // Set defaults if no style-id is set.
                styleId = defaultStyleId
              }
              // The overlay theme is a new theme with only that style applied; it is not layered
              // on the incoming theme.
              themes[styleId] ?: resources.newTheme().also {
                it.applyStyle(styleId, true)
                themes.put(styleId, it)
              }
            }

            val drawable = VectorDrawableCompat.create(resources, drawableId, itemTheme)
            // StateListDrawable uses the first entry whose state set matches, so item order in the
            // XML sets priority. An item with no state attributes adds an empty set, which matches
            // any state.
            stateListDrawable.addState(stateIds.toIntArray(), drawable)
            isEmpty = false
          }
        } while (visitor.parser.nextSiblingTag())
      }

      // A selector with no item children is rejected rather than producing a drawable that never
      // shows anything.
      if (isEmpty) {
        throw IllegalArgumentException("There are no items")
      }
    }
  }
}
