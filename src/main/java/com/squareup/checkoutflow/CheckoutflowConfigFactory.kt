/*
 * Declares how a StartAtStep and a PaymentConfig become the bills-flavored CheckoutProps that
 * CheckoutWorkflow takes as its input.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep

interface CheckoutflowConfigFactory {
  fun createCheckoutFlowConfig(
    step: StartAtStep,
    paymentConfig: PaymentConfig
  ): BillsCheckoutflowConfig
}
