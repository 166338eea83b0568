/*
 * Defines the Noho theme as a MarketTheme that uses the Market stylesheet class but takes its
 * light and dark colours and its small, medium and large dimensions from the Noho style
 * dictionaries.
 */
package com.squareup.ui.market.ui.theme.noho

import com.squareup.ui.market.core.theming.MarketTheme
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.designtokens.noho.darkNohoStyleDictionaryColors
import com.squareup.ui.market.designtokens.noho.largeNohoStyleDictionaryDimensions
import com.squareup.ui.market.designtokens.noho.lightNohoStyleDictionaryColors
import com.squareup.ui.market.designtokens.noho.mediumNohoStyleDictionaryDimensions
import com.squareup.ui.market.designtokens.noho.smallNohoStyleDictionaryDimensions

/**
 * The declared type uses the Market colour and dimension dictionary types, so each Noho token set
 * assigned here must have those types.
 */
val nohoTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet> = MarketTheme(
  colors = lightNohoStyleDictionaryColors,
  darkColors = darkNohoStyleDictionaryColors,
  smallDimensions = smallNohoStyleDictionaryDimensions,
  mediumDimensions = mediumNohoStyleDictionaryDimensions,
  largeDimensions = largeNohoStyleDictionaryDimensions,
  stylesheet = MarketStylesheet::class
)
