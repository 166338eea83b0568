package com.squareup.ui.market.ui.modals

import android.view.View

/**
 * A [MarketDialogRunner] which is anchored to a particular [View]
 */
interface AnchoredMarketDialogRunner : MarketDialogRunner {

  /**
   * Registers a new [View] with the [AnchoredMarketDialogRunner] as its anchor location. Passing
   * a new [View] in will replace the previous [View], causing this dialog to be re-anchored.
   */
  fun setAnchorView(view: View)
}
