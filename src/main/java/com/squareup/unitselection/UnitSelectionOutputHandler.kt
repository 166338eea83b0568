package com.squareup.unitselection

import com.squareup.server.account.status.MerchantUnit

/** Told the units the seller selected. */
interface UnitSelectionOutputHandler {
  fun onUnitSelectionUpdated(units: List<MerchantUnit>)
}
