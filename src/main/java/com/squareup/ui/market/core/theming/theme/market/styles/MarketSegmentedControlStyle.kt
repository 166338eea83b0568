/*
 * Describes how a segmented control is drawn: colors that vary by state for the text, the
 * container, each option and the selected option, plus radii, paddings, elevation and the duration
 * of the selected-background animation. Instances come from the companion object, which passes the
 * design-token colors and dimensions to mapSegmentedControlStyle.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapSegmentedControlStyle

/**
 * As a data class, its equality and copy cover all eleven properties, so a variant can be made by
 * passing only the changed fields to copy.
 */
data class MarketSegmentedControlStyle(
  val textColors: MarketStateColors,
  val textStyle: MarketTextStyle,
  val backgroundColor: MarketStateColors,
  val optionBackgroundColor: MarketStateColors,
  val selectedBackgroundColor: MarketStateColors,
  val backgroundRadius: DimenModel,
  val optionRadius: DimenModel,
  val selectedBackgroundAnimationDuration: Int,
  val selectedBackgroundElevation: DimenModel,
  val padding: FourDimenModel,
  val itemPadding: FourDimenModel
) {
  companion object {
    /** Builds the segmented control style from the market design tokens. */
    fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketSegmentedControlStyle =
      mapSegmentedControlStyle(color, dimens)
  }
}
