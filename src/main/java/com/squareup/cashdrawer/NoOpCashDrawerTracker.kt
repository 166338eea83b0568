package com.squareup.cashdrawer

import javax.inject.Inject

/** For apps that drive no cash drawer. */
class NoOpCashDrawerTracker @Inject constructor() : CashDrawerTracker {
  override fun mayHaveAvailableCashDrawers(): Boolean = false

  override fun openAllCashDrawers() = Unit
}
