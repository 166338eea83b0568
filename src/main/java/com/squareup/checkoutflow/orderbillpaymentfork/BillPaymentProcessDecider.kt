/*
 * Answers the orders-versus-bills question with a fixed result. Every call returns
 * RouteThroughBills, whatever the entry point, cart, tip, signature or receipt settings and
 * logDecision flag. As a result, the inherited canProcessPaymentUsingPaymentV2 is always false for
 * this decider.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations

import javax.inject.Inject

internal class BillPaymentProcessDecider @Inject constructor() : PaymentProcessDecider {

  override fun shouldProcessPaymentUsingPaymentV2(
    entryPoint: PaymentProcessEntryPoint,
    checkoutCart: CheckoutCart,
    tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
    signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
    receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration,
    logDecision: Boolean
  ): PaymentProcessDecision {
    return PaymentProcessDecision.RouteThroughBills(
        "Application set up to only route through bills"
    )
  }
}
