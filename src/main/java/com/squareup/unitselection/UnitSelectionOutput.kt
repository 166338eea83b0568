package com.squareup.unitselection

import com.squareup.server.account.status.MerchantUnit

sealed class UnitSelectionOutput {
  /** The seller picked [units]. */
  data class UnitSelectionChanged(val units: List<MerchantUnit>) : UnitSelectionOutput()

  /** The seller left without changing the selection. */
  object SelectionUnchanged : UnitSelectionOutput()
}
