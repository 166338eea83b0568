package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/** The stylesheet spacings, each the core metrics spacing token of its step, in dp. */
internal fun mapSpacings(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Spacings = MarketStylesheet.Spacings(
    spacing25 = dimensions.coreMetricsSpacing25.dp,
    spacing100 = dimensions.coreMetricsSpacing100.dp,
    spacing150 = dimensions.coreMetricsSpacing150.dp,
    spacing200 = dimensions.coreMetricsSpacing200.dp,
    spacing300 = dimensions.coreMetricsSpacing300.dp,
    spacing400 = dimensions.coreMetricsSpacing400.dp,
    spacing500 = dimensions.coreMetricsSpacing500.dp
)
