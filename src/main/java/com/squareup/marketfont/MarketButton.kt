/*
 * Gives a button the market font when its resolved typeface is missing or a platform default,
 * mapping default bold to the bold weight; setWeight switches weight later through the shared
 * typeface cache.
 */
package com.squareup.marketfont

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button in the market font, unless its style or text appearance names another font.
 */
open class MarketButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
  init {
    // Any other typeface, set by a style or text appearance, is left untouched.
    if (typeface == null || typeface == Typeface.DEFAULT || typeface == Typeface.DEFAULT_BOLD) {
      setWeight(if (typeface?.isBold == true) MarketFont.Weight.BOLD else MarketFont.Weight.DEFAULT)
    }
    paint.configureOptimalPaintFlags()
  }

  fun setWeight(weight: MarketFont.Weight) {
    typeface = MarketTypeface.getTypeface(context, weight)
  }
}
