package com.squareup.ui.market.core.color

/**
 * Wrapper around a color for use with Market themes and components.
 *
 * Internally this is represented as an int, and can be passed directly to e.g [Paint.setColor].
 *
 * Colors are represented in packed format as an AARRGGBB byte value.
 */
data class MarketColor constructor(val hex: Int) {
  companion object {
    val WHITE = MarketColor(0xffffffff)
    val BLACK = MarketColor(0xff000000)
    val BLUE = MarketColor(0xff0000ff)
    val TRANSPARENT = MarketColor(0x0)

    /** The color of a design token, packed as AARRGGBB. */
    fun Token(token: Long): MarketColor = MarketColor(token)
  }

  /**
   * Long lets AARRGGBB literals above 0x7fffffff be written; toInt keeps the low 32 bits, so
   * 0xffffffff becomes -1.
   */
  constructor(hex: Long) : this(hex.toInt())
}
