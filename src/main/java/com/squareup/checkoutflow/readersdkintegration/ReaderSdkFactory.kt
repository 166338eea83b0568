package com.squareup.checkoutflow.readersdkintegration

import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.services.payment.PaymentService

/**
 * Builds the Reader SDK's payment workflow on top of [paymentService].
 */
interface ReaderSdkFactory {
  fun createReaderSdk(paymentService: PaymentService): PaymentUiWorkflow
}
