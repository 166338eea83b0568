package com.squareup.adanalytics

import com.squareup.protos.common.Money
import javax.inject.Inject

/** Tells the app's ad campaigns' attribution what the merchant did with the app. */
interface AdAnalytics {
  /** The merchant [merchantToken] took a payment of [amount]. */
  fun recordTakePayment(merchantToken: String?, amount: Money)

  /** For apps without ad attribution. */
  class NoAdAnalytics @Inject constructor() : AdAnalytics {
    override fun recordTakePayment(merchantToken: String?, amount: Money) = Unit
  }
}
