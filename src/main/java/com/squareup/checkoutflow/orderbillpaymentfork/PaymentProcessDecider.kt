package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations

/**
 * Contract for deciding whether to run through orders or bills flow.
 */
interface PaymentProcessDecider {

  /**
   * Returns true when [shouldProcessPaymentUsingPaymentV2] decides to route through orders,
   * without logging the decision.
   */
  fun canProcessPaymentUsingPaymentV2(
    entryPoint: PaymentProcessEntryPoint,
    checkoutCart: CheckoutCart,
    tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
    signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
    receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration
  ): Boolean = shouldProcessPaymentUsingPaymentV2(
      entryPoint,
      checkoutCart,
      tipConfiguration,
      signatureConfiguration,
      receiptConfiguration,
      logDecision = false
  ) is PaymentProcessDecision.RouteThroughOrders

  /**
   * Decides whether to go through orders or bills.
   */
  fun shouldProcessPaymentUsingPaymentV2(
    entryPoint: PaymentProcessEntryPoint,
    checkoutCart: CheckoutCart,
    tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
    signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
    receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration,
    logDecision: Boolean = true
  ): PaymentProcessDecision
}
