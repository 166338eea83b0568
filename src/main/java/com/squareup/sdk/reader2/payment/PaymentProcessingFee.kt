package com.squareup.sdk.reader2.payment

import java.util.Date

/**
 * A processing fee the server charged on a payment, from the time it took effect.
 */
data class PaymentProcessingFee(
  val effectiveAtDate: Date,
  val type: Type,
  val feeMoney: Money
) {
  /**
   * The server's fee types, matched by name.
   */
  enum class Type {
    INITIAL,
    ADJUSTMENT,
  }
}
