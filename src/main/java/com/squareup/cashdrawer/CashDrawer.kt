package com.squareup.cashdrawer

/** A cash drawer attached to the device, as [CashDrawerTracker] lists it. */
interface CashDrawer {
  /** Tells this drawer apart from any other attached one while it stays attached. */
  val id: String

  /** The name the seller knows the drawer by, such as its maker and model. */
  val name: String
}
