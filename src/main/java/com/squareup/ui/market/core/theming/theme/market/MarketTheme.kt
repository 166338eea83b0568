/*
 * Defines the Market font and theme as top-level values that are initialized once and shared by
 * every reader. The theme pairs light and dark color token sets with small, medium and large
 * dimension sets, and passes MarketStylesheet as a class reference rather than as an instance.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.text.font.MarketFont
import com.squareup.ui.market.core.theming.MarketTheme
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.designtokens.market.darkMarketStyleDictionaryColors
import com.squareup.ui.market.designtokens.market.largeMarketStyleDictionaryDimensions
import com.squareup.ui.market.designtokens.market.lightMarketStyleDictionaryColors
import com.squareup.ui.market.designtokens.market.mediumMarketStyleDictionaryDimensions
import com.squareup.ui.market.designtokens.market.smallMarketStyleDictionaryDimensions

/**
 * Refers to the font by its generated resource id, so renaming or removing the sqmarket font file
 * breaks compilation here.
 */
val marketFont = MarketFont(R.font.sqmarket)

/** The Market theme. */
val marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet> =
    MarketTheme(
        lightMarketStyleDictionaryColors,
        darkMarketStyleDictionaryColors,
        smallMarketStyleDictionaryDimensions,
        mediumMarketStyleDictionaryDimensions,
        largeMarketStyleDictionaryDimensions,
        MarketStylesheet::class,
    )
