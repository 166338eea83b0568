package com.squareup.cashdrawer

/** Follows the cash drawers attached to the device and opens them when cash is taken. */
interface CashDrawerTracker {
  /** Whether a cash drawer may be attached, so that opening drawers can do anything. */
  fun mayHaveAvailableCashDrawers(): Boolean

  fun openAllCashDrawers()

  /** The drawers attached now. */
  fun availableCashDrawers(): List<CashDrawer>
}

