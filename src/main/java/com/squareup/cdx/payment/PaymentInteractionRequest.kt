package com.squareup.cdx.payment

/**
 * What a [PaymentInteraction] is started for.
 */
sealed class PaymentInteractionRequest {
  /**
   * A chip payment or refund (dip or tap) of [amountAuthorized] cents, stamped with the time it
   * was asked for.
   */
  data class EmvPaymentInteraction(
    val transactionType: TransactionType,
    val currentTimeMillis: Long,
    val amountAuthorized: Long
  ) : PaymentInteractionRequest() {
    enum class TransactionType {
      Payment,
      Refund
    }
  }

  /** Reads the cardholder's name off a dipped card, without paying. */
  object NameOffDipInteraction : PaymentInteractionRequest()

  /** An e-money (TMN) payment; the readers here cannot take one yet. */
  object TmnPaymentInteraction : PaymentInteractionRequest()
}
