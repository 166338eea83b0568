package com.squareup.externalpayments.paywithsquarecash

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer

/** Where Cash App isn't offered, no payment goes to a Cash App buyer. */
object NoOpPayWithCashAppTenderHandler : PayWithCashAppTenderHandler {
  override fun handle(cashAppBuyer: CashAppBuyer) = Unit
}
