/*
 * Bundles a button's size and rank into one value, compared by value.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton

internal data class ButtonSizeInputs(
  val size: MarketBaseButton.Size,
  val rank: MarketBaseButton.Rank
)
