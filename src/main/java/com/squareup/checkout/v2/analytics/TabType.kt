package com.squareup.checkout.v2.analytics

/** The order entry tab a tap was on, as [CheckoutEventES1] logs the taps of each. */
sealed class TabType {
  data class Custom(val identifier: String) : TabType()

  object Keypad : TabType()

  object Library : TabType()

  object Favorites : TabType()
}
