package com.squareup.ui.utils.fonts

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R
import com.squareup.ui.internal.utils.themes.styleAsTheme

/**
 * The FontSelection class applies weight and style to any expression specified in an
 * `android:fontFamily` style/theme attribute. This class implements styled string textual
 * transformations for Spannable. Applying FontSelection to a string essentially chooses
 * a family member to specify all desired styles.
 */
class FontSelection(
  private val fontFamily: FontFamily,
  private val normalWeight: Int,
  private val boldWeight: Int
) {

  /**
   * Reads the family and both weights from the style in one pass, so the primary constructor can
   * take plain values.
   */
  private class Params(context: Context, @StyleRes fontSelectionId: Int) {
    lateinit var fontFamily: FontFamily
    var normalWeight: Int = 0
    var boldWeight: Int = 0

    init {
      val styled = context.styleAsTheme(fontSelectionId).obtainStyledAttributes(R.styleable.FontSelection)
      try {
        val resId = styled.getResourceId(R.styleable.FontSelection_android_fontFamily, 0)
        fontFamily = FontFamily.loadFromResource(context, resId)
        // Missing weights default to 0, which picks whatever font the family lists at weight 0.
        normalWeight = styled.getInt(R.styleable.FontSelection_sqNormalWeight, 0)
        boldWeight = styled.getInt(R.styleable.FontSelection_sqBoldWeight, 0)
      } finally {
        // Recycles the typed array even when loading the family throws.
        styled.recycle()
      }
    }
  }

  private constructor(all: Params) : this(all.fontFamily, all.normalWeight, all.boldWeight)

  constructor(context: Context, @StyleRes fontSelectionId: Int) : this(Params(context, fontSelectionId))

  /**
   * @param style The Typeface style bits: [Typeface.NORMAL], [Typeface.BOLD], [Typeface.ITALIC], or
   * [Typeface.BOLD_ITALIC]. This can be read directly from a [StyleSpan] via
   * [StyleSpan.getStyle]
   */
  fun getFont(context: Context, style: Int): Typeface {
    // BOLD_ITALIC sets both bits. With normalWeight 400 and boldWeight 700: BOLD gives weight 700
    // in NORMAL, ITALIC gives 400 in ITALIC, BOLD_ITALIC gives 700 in ITALIC.
    val isItalic = (style and Typeface.ITALIC) != 0
    val weight = if ((style and Typeface.BOLD) != 0) {
      boldWeight
    } else {
      normalWeight
    }

    val italicState = if (isItalic) Style.ITALIC else Style.NORMAL
    return fontFamily.getFont(context, weight, italicState)
  }

  /**
   * Resolves any specified StyleSpans for this text to similarly-styled font spans for this
   * [FontSelection]
   */
  fun transform(context: Context, source: Spannable): Spannable {
    // Edits go to a copy, while spans and their positions are read from source, so removing spans
    // from the copy does not disturb the loop.
    val result = SpannableStringBuilder(source)

    for (styleSpan in source.getSpans(0, source.length, StyleSpan::class.java)) {
      val start = source.getSpanStart(styleSpan)
      val end = source.getSpanEnd(styleSpan)

      // The StyleSpan is replaced rather than layered, so only the font span sets the typeface
      // over that range.
      result.removeSpan(styleSpan)

      val typeface = getFont(context, styleSpan.style)
      result.setSpan(
          ConcreteFontSpan(typeface), start, end, 0
      )
    }

    return result
  }

  private class ConcreteFontSpan(val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Measuring with the same typeface as drawing keeps measured widths equal to drawn ones.
     */
    override fun updateMeasureState(paint: TextPaint) = updateDrawState(paint)
    override fun updateDrawState(paint: TextPaint) {
      paint.typeface = typeface
    }
  }
}
