package com.squareup.externalpayments.paywithsquarecash.state

/** Whether a Cash App customer is linked to the sale, to pay with Cash App. */
sealed class PayWithCashAppState {
  object NoBuyerLinked : PayWithCashAppState()

  data class BuyerLinked(val cashAppBuyer: CashAppBuyer) : PayWithCashAppState()
}
