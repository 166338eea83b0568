package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.model.resources.DimenModel

/**
 * A single spacing value applies to the whole group.
 */
public data class MarketButtonGroupStyle(
  public val spacing: DimenModel
)
