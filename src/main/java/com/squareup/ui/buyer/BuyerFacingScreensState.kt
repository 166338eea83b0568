package com.squareup.ui.buyer

import javax.inject.Inject

/**
 * Remembers, for one buyer flow, whether the buyer was shown a screen that waited for them, which
 * decides whether the receipt screen may be skipped.
 */
class BuyerFacingScreensState @Inject constructor() {
  var isAnyBuyerFacingScreenShown: Boolean = false
    private set

  fun buyerFacingScreenShown() {
    isAnyBuyerFacingScreenShown = true
  }
}
