/*
 * Combines button size, rank and variant into one value whose data-class equality suits map keys.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton

internal data class ButtonStyleInputs(
  val size: MarketBaseButton.Size,
  val rank: MarketBaseButton.Rank,
  val variant: MarketBaseButton.Variant
)
