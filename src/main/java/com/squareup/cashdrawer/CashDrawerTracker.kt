package com.squareup.cashdrawer

/** Knows the cash drawers connected to the device, and opens them. */
interface CashDrawerTracker {
  /** True when a cash drawer may be connected, so opening the drawers may do something. */
  fun mayHaveAvailableCashDrawers(): Boolean

  fun openAllCashDrawers()
}
