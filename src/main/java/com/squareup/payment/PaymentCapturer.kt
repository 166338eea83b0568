package com.squareup.payment

import com.f2prateek.rx.preferences2.Preference
import com.squareup.autocapture.AutoCaptureControl
import com.squareup.print.RealPrinterStations
import com.squareup.print.RealTicketAutoIdentifiers
import com.squareup.settings.CompletedCapture
import java.security.InvalidKeyException
import javax.inject.Inject

/**
 * Captures the transaction's payment when its buyer is done: the auto-capture timer stops, an
 * automatically numbered order ticket gets its number first, and the device remembers that it
 * has captured a payment.
 */
class PaymentCapturer @Inject constructor(
  private val transaction: Transaction,
  private val printerStations: RealPrinterStations,
  private val autoCaptureControl: AutoCaptureControl,
  private val ticketAutoIdentifiers: RealTicketAutoIdentifiers,
  @CompletedCapture private val completedCapture: Preference<Boolean>,
  private val paymentAccuracyLogger: PaymentAccuracyLogger
) {
  @Throws(InvalidKeyException::class)
  fun capture(userInitiated: Boolean) {
    autoCaptureControl.stop()
    if (transaction.requirePayment().isCaptured) return
    if (printerStations.isTicketAutoNumberingEnabled()) ticketAutoIdentifiers.assignTicketIdentifier()
    transaction.requirePayment().capture(userInitiated)
    completedCapture.set(true)
    paymentAccuracyLogger.logCapture(transaction, userInitiated)
  }
}
