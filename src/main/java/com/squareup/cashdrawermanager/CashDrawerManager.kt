package com.squareup.cashdrawermanager

/** The cash drawers, as the checkout sees them. */
interface CashDrawerManager {
  val isCashDrawerConnected: Boolean

  fun openAllCashDrawers()
}
