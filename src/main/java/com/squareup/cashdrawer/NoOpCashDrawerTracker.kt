package com.squareup.cashdrawer

import javax.inject.Inject

/** For devices that never drive a cash drawer. */
class NoOpCashDrawerTracker @Inject constructor() : CashDrawerTracker {
  override fun mayHaveAvailableCashDrawers() = false

  override fun openAllCashDrawers() = Unit

  override fun availableCashDrawers() = emptyList<CashDrawer>()
}
