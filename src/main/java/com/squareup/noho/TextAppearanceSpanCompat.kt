/*
 * A text span that applies its style with TextAppearanceSpan, then adds overrides. At draw time it
 * chooses the text color from the explicit list, or else from the appearance's list. At measure
 * time it applies the appearance's typeface and paint flags.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes
import com.squareup.marketfont.MarketUtils
import com.squareup.ui.utils.fonts.SquareTextAppearance

/**
 * A [TextAppearanceSpan] that applies the typeface and text color of a [SquareTextAppearance],
 * optionally overriding the color with a given [ColorStateList].
 */
class TextAppearanceSpanCompat(
  val context: Context,
  @StyleRes appearanceId: Int,
  private val colorList: ColorStateList? = null
) : TextAppearanceSpan(context, appearanceId) {

  /**
   * Loaded once at construction from the same style id that is passed to the superclass.
   */
  private val appearance = SquareTextAppearance.loadFromStyle(context, appearanceId)

  private val effectiveColorList: ColorStateList?
    get() = colorList ?: appearance.textColor

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    effectiveColorList?.let {
      // The color is chosen for the paint's current drawableState, falling back to the list's
      // default color when no state matches.
      val customColor = it.getColorForState(ds.drawableState, it.defaultColor)
      ds.color = customColor
    }
  }

  override fun updateMeasureState(paint: TextPaint) {
    super.updateMeasureState(paint)
    // Applied after super so this typeface replaces whichever one TextAppearanceSpan set.
    paint.typeface = appearance.getTypeface(context)
    MarketUtils.configureOptimalPaintFlags(paint)
  }
}
