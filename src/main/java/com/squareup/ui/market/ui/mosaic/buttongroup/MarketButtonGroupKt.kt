package com.squareup.ui.market.ui.mosaic.buttongroup

import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonGroupStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/** A group of buttons. */
fun <P : Any> UiModelContext<P>.marketButtonGroup(
  distribution: MarketButtonGroupDistribution,
  overflowBehavior: MarketButtonGroupOverflowBehavior = MarketButtonGroupOverflowBehavior.Button,
  extendHorizontally: Boolean = true,
  style: MarketButtonGroupStyle = marketStylesheet().buttonGroupStyle,
  block: MarketButtonGroup.Model<P>.() -> Unit,
) = add(
  MarketButtonGroup.Model(
    params = createParams(),
    style = style,
    distribution = distribution,
    overflowBehavior = overflowBehavior,
    extendHorizontally = extendHorizontally
  ).locals(locals).apply(block)
)
