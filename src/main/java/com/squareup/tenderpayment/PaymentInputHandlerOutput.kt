/*
 * Outputs of payment input handling: either a wrapped PaymentEvent or one of four NfcStatusChanged
 * singletons for contactless reader readiness, timeout, addition or removal.
 */
package com.squareup.tenderpayment

import com.squareup.ui.main.errors.PaymentEvent

sealed class PaymentInputHandlerOutput {
  class PaymentEventReceived(val paymentEvent: PaymentEvent) : PaymentInputHandlerOutput()

  sealed class NfcStatusChanged : PaymentInputHandlerOutput() {
    object ContactlessReaderReadyForPayment : NfcStatusChanged()
    object ContactlessReaderTimedOut : NfcStatusChanged()

    object ContactlessReaderAdded : NfcStatusChanged()

    object ContactlessReaderRemoved : NfcStatusChanged()
  }
}
