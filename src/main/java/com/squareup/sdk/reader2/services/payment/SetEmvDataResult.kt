package com.squareup.sdk.reader2.services.payment

import com.squareup.sdk.reader2.payment.Payment

sealed class SetEmvDataResult {
  data class Success(val payment: Payment) : SetEmvDataResult()

  /**
   * Each kind of failure carries the server's errors, or a synthetic one when it sent none.
   */
  sealed class Failure(val errors: List<PaymentError>) : SetEmvDataResult() {
    data class AuthorizationError(private val theErrors: List<PaymentError>) : Failure(theErrors)

    data class SdkInternalError(private val theErrors: List<PaymentError>) : Failure(theErrors)

    data class NetworkError(private val theErrors: List<PaymentError>) : Failure(theErrors)

    data class ServerError(private val theErrors: List<PaymentError>) : Failure(theErrors)
  }
}
