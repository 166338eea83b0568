package com.squareup.ui.market.core.text.font

import android.graphics.Typeface

/**
 * Enum class for font styles.
 */
enum class MarketFontStyle(val androidStyle: Int) {
  /**
   * androidStyle holds the matching android.graphics.Typeface style constant.
   */
  ITALIC(Typeface.ITALIC),
  NORMAL(Typeface.NORMAL)
}
