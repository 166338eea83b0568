package com.squareup.cashdrawermanager

/** The cash drawers as the checkout sees them: whether one is connected, and opening them. */
interface CashDrawerManager {
  val isCashDrawerConnected: Boolean

  fun openAllCashDrawers()
}
