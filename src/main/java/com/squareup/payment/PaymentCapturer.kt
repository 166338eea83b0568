package com.squareup.payment

import com.squareup.autocapture.AutoCaptureControl
import java.security.InvalidKeyException
import javax.inject.Inject

/** Captures the transaction's payment, the buyer flow's end; nothing is auto-captured after it. */
class PaymentCapturer @Inject constructor(
  private val transaction: Transaction,
  private val autoCaptureControl: AutoCaptureControl
) {
  /** [userInitiated]: the buyer finished, rather than the payment timing out. */
  @Throws(InvalidKeyException::class)
  fun capture(userInitiated: Boolean) {
    autoCaptureControl.stop()
    val payment = transaction.requirePayment()
    if (!payment.isCaptured) payment.capture(userInitiated)
  }
}
