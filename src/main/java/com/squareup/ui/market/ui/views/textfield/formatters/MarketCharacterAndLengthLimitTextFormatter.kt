/*
 * Passes the replacement text to the base helper with this formatter's fixed limit and pattern, so
 * the result depends on the replacement text alone and changeFrom is ignored.
 */
package com.squareup.ui.market.ui.views.textfield.formatters

import com.squareup.ui.market.core.text.MarketSelectableText

class MarketCharacterAndLengthLimitTextFormatter(
  private val maxLimit: Int = Integer.MAX_VALUE,
  private val filteredOutRegex: Regex = "".toRegex()
) : MarketTextFormatter() {

  override fun format(
    changeFrom: MarketSelectableText,
    replacementText: MarketSelectableText
  ): MarketSelectableText {
    return format(replacementText, maxLimit, filteredOutRegex)
  }
}
