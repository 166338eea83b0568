package com.squareup.ui.market.ui.mosaic.buttongroup

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketBaseButtonModel
import com.squareup.ui.market.ui.mosaic.MarketButton

/**
 * buttons: list of buttons that should be visible.
 * overflowButtons: list of secondary buttons that would go inside the overflow menu.
 */
data class OrganizedButtons(
  val buttons: List<MarketBaseButtonModel<*, MosaicUpdateContext.MosaicItemParams>>,
  val overflowButtons: List<MarketButton.Model<MosaicUpdateContext.MosaicItemParams>>
)
