/*
 * Models the outcome of creating a payment as a sealed hierarchy: one success case carrying the
 * payment and optional EMV bytes, and a nested sealed family of failure kinds that each carry a
 * list of payment errors. Callers can branch on the concrete subtype or check the success and
 * error flags.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.sdk.reader2.payment.Payment

sealed class CreatePaymentResult {
  val isSuccess get() = this is SuccessfulPayment

  /**
   * Any instance that is not a SuccessfulPayment counts as an error, so this is true for each
   * PaymentFailure subtype.
   */
  val isError get() = !isSuccess

  data class SuccessfulPayment(val payment: Payment, val emvData: ByteArray?) :
    CreatePaymentResult()

  sealed class PaymentFailure(val errors: List<PaymentError>) :
    CreatePaymentResult() {
    data class AuthenticationError
    /**
     * Each failure constructor is internal, so code outside the module can match on these failures
     * but cannot create them; theErrors is passed up to become the shared errors list.
     */
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class PaymentAccountAuthorizationFailure
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class Declined
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class InsertionRequired
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class PinCodeRequired
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class NetworkError
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class ServerError
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)

    data class SdkInternalError
    internal constructor(private val theErrors: List<PaymentError>) : PaymentFailure(theErrors)
  }
}
