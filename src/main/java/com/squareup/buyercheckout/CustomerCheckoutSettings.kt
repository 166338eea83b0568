package com.squareup.buyercheckout

/** How the seller set up checkout on the buyer's side of the device. */
interface CustomerCheckoutSettings {
  /** Checkout starts on the buyer's screens rather than the seller's select method screen. */
  val isDefaultCustomerCheckoutEnabled: Boolean

  /** Buyer checkout goes straight to the payment prompt, without showing the cart. */
  val isSkipCartScreenEnabled: Boolean
}
