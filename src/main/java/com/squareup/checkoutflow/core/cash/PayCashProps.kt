package com.squareup.checkoutflow.core.cash

import com.squareup.protos.common.Money

/**
 * The cash amount to collect, and the order it is for (for the analytics of the cash field).
 */
data class PayCashProps(
  val amountDue: Money,
  val orderIdentifier: String
)
