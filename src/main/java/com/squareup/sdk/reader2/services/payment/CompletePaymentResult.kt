/*
 * Models completing a payment as either a successful Payment or one of four failure kinds carrying
 * PaymentError lists.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.sdk.reader2.payment.Payment

sealed class CompletePaymentResult {
  data class SuccessfulPayment(val payment: Payment) : CompletePaymentResult()

  /**
   * Each subclass forwards its private theErrors here, exposing them uniformly as errors.
   */
  sealed class PaymentFailure(val errors: List<PaymentError>) : CompletePaymentResult() {
    data class SdkInternalError(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class ServerError(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class NetworkError(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class AuthorizationFailure(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)
  }

  val isSuccess: Boolean get() = this is SuccessfulPayment
  /**
   * Any PaymentFailure subclass therefore counts as an error.
   */
  val isError: Boolean get() = !isSuccess
}
