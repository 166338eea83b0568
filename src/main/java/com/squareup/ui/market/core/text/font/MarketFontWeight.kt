package com.squareup.ui.market.core.text.font

/**
 * Wrapper for font weight values, constrained to the subset defined in the companion.
 */
data class MarketFontWeight private constructor(val weight: Int) {
  companion object {
    val W_300 = MarketFontWeight(300)
    val W_400 = MarketFontWeight(400)
    val W_500 = MarketFontWeight(500)
    val W_600 = MarketFontWeight(600)

    /**
     * The four allowed weights, in ascending order from 300 to 600.
     */
    val values = listOf(
      W_300, W_400, W_500, W_600
    )
  }
}
