package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.protos.common.Money
import java.util.Locale

/** Props for the payment prompt screen. */
data class PaymentPromptProps(
  val inOfflineMode: Boolean,
  val buyerLocale: Locale,
  val amountDue: Money,
  val tip: Money?
)
