package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.common.Money

/** Charges [money] to a card of [brand], adding the tender through [processor]. */
data class EmoneyPaymentProcessingInput(
  val processor: EmoneyAddTenderProcessor,
  val money: Money,
  val brand: EmoneyBrand
)
