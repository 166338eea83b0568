/*
 * Pairs a line count with the text field style that a text area reuses.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

data class MarketTextAreaStyle(
  val lines: Int,
  val textFieldStyle: MarketTextFieldStyle
)
