package com.squareup.checkout.v2.data.cart.model

import com.squareup.protos.common.Money

/** The amounts a payment must lie between. */
data class CheckoutPaymentSettings(
  val transactionMinimum: Money,
  val transactionMaximum: Money
)
