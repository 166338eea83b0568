package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutflow.readersdkintegration.ReaderSdkInput.ReaderSdkCheckoutInput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkInput.ReaderSdkCompleteCheckoutInput
import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow

/**
 * The input a Reader SDK payment runs with, its payment workflow and the service that workflow
 * talks to.
 */
internal sealed class ReaderSdkIntegrationState {
  data class ReaderSdkCheckoutIntegrationState(
    val checkout: ReaderSdkCheckoutInput,
    val paymentUiWorkflow: PaymentUiWorkflow,
    val paymentService: MultiplexConnectV2PaymentService
  ) : ReaderSdkIntegrationState()

  data class ReaderSdkCompleteCheckoutIntegrationState(
    val completeCheckout: ReaderSdkCompleteCheckoutInput,
    val paymentUiWorkflow: PaymentUiWorkflow,
    val paymentService: CompleteCheckoutPaymentService
  ) : ReaderSdkIntegrationState()
}
