package com.squareup.ui.utils.fonts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.squareup.sdk.reader.api.R

/**
 * An extension of text appearance supporting [FontSelection] fonts.
 *
 * By default, applying a font appearance to a TextView does not apply styling
 * selected by [fontSelection]. See [TextView.setTextAppearance].
 */
data class SquareTextAppearance(
  val fontSelection: FontSelection?,
  val textStyle: Int,
  val textSize: Float,
  val textColor: ColorStateList? = null,
  val textAllCaps: Boolean = false,
  val letterSpacing: Float = 0f,
  val legacyFontId: Int = 0,
  val lineHeight: Float = 0f
) {

  companion object {

    /**
     * Parse a resource id into a [SquareTextAppearance].
     */
    fun loadFromStyle(context: Context, @StyleRes appearanceId: Int): SquareTextAppearance {
      // With no AttributeSet, only the style's own values are read.
      return loadFromStyle(context, null, appearanceId)
    }

    /**
     * Parse a resource id into a [SquareTextAppearance].
     *
     * Parses custom attributes & the equivalent android attributes.
     */
    fun loadFromStyle(
      context: Context,
      attrs: AttributeSet?,
      @StyleRes appearanceId: Int
    ): SquareTextAppearance {
      // The style is passed as defStyleRes, so values set in attrs override the style's values,
      // and the style fills in the rest.
      val appearance =
          context.obtainStyledAttributes(
              attrs,
              R.styleable.ExtraTextAppearance,
              0,
              appearanceId
          )

      try {
        // A resource id of 0 means the attribute is unset, and then no FontSelection is built.
        val fontSelection = appearance
            .getResourceId(R.styleable.ExtraTextAppearance_sqFontSelection, 0)
            .takeIf { it != 0 }
            ?.let { FontSelection(context, it) }

        val textStyle = appearance.getInt(R.styleable.ExtraTextAppearance_android_textStyle, 0)
        // This is rounded to whole pixels, and it is 0 when the style does not set it.
        val textSize = appearance.getDimensionPixelSize(R.styleable.ExtraTextAppearance_android_textSize, 0)
        val fontFamily = appearance.getResourceId(R.styleable.ExtraTextAppearance_android_fontFamily, 0)
        // When sqLineHeight is absent, lineHeight falls back to the pixel text size. For example,
        // a 16 px text size with no sqLineHeight gives a lineHeight of 16f.
        return SquareTextAppearance(
            fontSelection = fontSelection,

            // The text style is dropped when a font family is set.
            textStyle = if (fontFamily != 0) 0 else textStyle,

            textSize = textSize.toFloat(),
            textColor = appearance.getColorStateList(R.styleable.ExtraTextAppearance_android_textColor),
            textAllCaps = appearance.getBoolean(R.styleable.ExtraTextAppearance_android_textAllCaps, false),
            letterSpacing = appearance.getFloat(R.styleable.ExtraTextAppearance_android_letterSpacing, 0f),
            legacyFontId = fontFamily,
            lineHeight = appearance.getDimension(
                R.styleable.ExtraTextAppearance_sqLineHeight,
                textSize.toFloat()
            )
        )
      } finally {
        // Make sure to recycle the attribute array even in the case of an exception.
        appearance.recycle()
      }
    }
  }

  fun getTypeface(context: Context): Typeface? {
    // fontSelection takes priority and is the only source that receives textStyle. legacyFontId is
    // used only when that yields null, and an id of 0 gives null.
    return fontSelection?.getFont(context, textStyle) ?: (if (legacyFontId != 0) getFont(
        context,
        legacyFontId
    ) else null)
  }
}
