package com.squareup.sdk.reader2.payment

import com.squareup.sdk.reader2.core.ErrorCode

/**
 * Why [PaymentManager.startPayment] failed.
 */
enum class PaymentErrorCode(override val isUsageError: Boolean) : ErrorCode {
  /** The app started the payment when it could not be taken, or with parameters the server refused. */
  USAGE_ERROR(true),

  /** The app, the seller or the buyer canceled the payment. */
  CANCELED(false),

  /** Nobody acted on the payment in time, or the app went to the background. */
  TIMED_OUT(false),

  /** The card, the reader or the server declined or ended the payment. */
  PAYMENT_FAILED(false),

  /** The payments server could not be reached while the payment was underway. */
  NO_NETWORK(false),
}
