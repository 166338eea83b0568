package com.squareup.ui.utils.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.SparseIntArray
import androidx.annotation.FontRes
import com.squareup.sdk.reader.api.R
import com.squareup.ui.utils.xml.TagVisitor
import com.squareup.ui.utils.xml.nextChildTag
import com.squareup.ui.utils.xml.nextSiblingTag
import java.util.EnumMap
import org.xmlpull.v1.XmlPullParser

/**
 * FontFamily loads a collection of font resources from XML and allows programmatic loading of all
 * weights and styles of the family.
 *
 * Its XML definition is based on the `font-family` resource and the format of `font` XML elements,
 * which additionally specify style and weight. For example:
 * ```
 *   <font-family>
 *     <font
 *         fontStyle="normal"
 *         fontWeight="300"
 *         font="@font/app_light" />
 *     etc
 * ```
 *
 * Styles and weights are not verified against the maxima, since we're not enforcing anything. If
 * two font resources are specified for the same weight and style, the last one wins.
 */
class FontFamily private constructor(context: Context, fontFamilyId: Int) {

  /**
   * One weight-to-font table per style, filled up front, so the lookups by style in the parser and
   * getFont never find a missing key.
   */
  private val weights = EnumMap<Style, SparseIntArray>(Style::class.java).apply {
    Style.values().forEach { put(it, SparseIntArray(4)) }
  }

  init {
    val xml = context.resources.getXml(fontFamilyId)
    try {
      val visitor = TagVisitor(xml, xml)
      // From the parser's initial state, next() must report START_DOCUMENT; anything else means
      // the parser was already advanced.
      check(visitor.parser.next() == XmlPullParser.START_DOCUMENT) { "Not at beginning of visitRoot" }
      check(visitor.parser.nextChildTag()) { "No root element found" }
      require(visitor.parser.name == FONT_FAMILY_TAG) {
        "Root differs: ${visitor.parser.name} != $FONT_FAMILY_TAG"
      }
      // Each <font> child maps a style and weight to a font resource.
      if (visitor.parser.nextChildTag()) {
        do {
          when (visitor.parser.name) {
            FONT_TAG -> {
              // Defaults for attributes the element omits: normal style, weight 0, font id 0.
              var style = Style.NORMAL
              var weight = 0
              var fontId = 0

              visitor.visitStyledAttributes(context.theme, R.styleable.SQFontFamilyFont) {
                when (name) {
                  FONT_STYLE_ATTRIBUTE -> {
                    // toStyle throws if the XML gives a style value that no Style entry matches.
                    style = styled.getInt(R.styleable.SQFontFamilyFont_fontStyle, Style.NORMAL.attributeValue).toStyle()
                  }

                  FONT_WEIGHT_ATTRIBUTE -> {
                    weight = styled.getInt(R.styleable.SQFontFamilyFont_fontWeight, weight)
                  }

                  FONT_ATTRIBUTE -> {
                    fontId = styled.getResourceId(R.styleable.SQFontFamilyFont_font, 0)
                  }
                }
              }

              // A later element with the same style and weight replaces the earlier font id.
              weights[style]!!.put(weight, fontId)
            }
          }
        } while (visitor.parser.nextSiblingTag())
      }
    } finally {
      // Closes the resource parser even when a check or require above throws.
      xml.close()
    }
  }

  /**
   * @param style Normal by default.
   */
  fun getFont(
    context: Context,
    weight: Int,
    style: Style = Style.NORMAL
  ): Typeface {
    // There is no fallback to a nearby weight: an unlisted weight reads as 0 from the
    // SparseIntArray and is passed on as the font id.
    val family = weights[style]!!
    return com.squareup.ui.utils.fonts.getFont(context, family[weight])!!
  }

  companion object {
    /**
     * Each family is parsed once per resource id; later calls reuse it and ignore the context they
     * pass.
     */
    private val fontFamilyCache = mutableMapOf<Int, FontFamily>()

    fun loadFromResource(context: Context, @FontRes fontFamilyId: Int): FontFamily {
      return fontFamilyCache.getOrPut(fontFamilyId) { FontFamily(context, fontFamilyId) }
    }
  }
}
