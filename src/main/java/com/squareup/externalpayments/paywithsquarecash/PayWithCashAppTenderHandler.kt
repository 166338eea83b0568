package com.squareup.externalpayments.paywithsquarecash

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer

/** Takes the payment on to the Cash App buyer the seller chose to charge. */
interface PayWithCashAppTenderHandler {
  fun handle(cashAppBuyer: CashAppBuyer)
}
