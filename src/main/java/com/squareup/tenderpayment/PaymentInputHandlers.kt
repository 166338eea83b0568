/*
 * Wraps a PaymentInputHandler in an Observable that starts the handler on subscribe and emits each
 * payment event. When the NFC field is on, it also emits each contactless reader status change. On
 * dispose it tears the handler down. A flag updated from each event decides at teardown whether
 * the payment is cancelled or the handler is only destroyed.
 */
package com.squareup.tenderpayment

import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowNfcWarningScreen
import com.squareup.tenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderAdded
import com.squareup.tenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderReadyForPayment
import com.squareup.tenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderRemoved
import com.squareup.tenderpayment.PaymentInputHandlerOutput.NfcStatusChanged.ContactlessReaderTimedOut
import com.squareup.tenderpayment.PaymentInputHandlerOutput.PaymentEventReceived
import com.squareup.ui.NfcProcessor
import com.squareup.ui.main.errors.PaymentEvent
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.SwipeDipTapWarningScreen
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeTapPayment
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable

/**
 * Read all [PaymentEvent]s from this handler on to the stream until the subscription is disposed.
 */
fun PaymentInputHandler.awaitPaymentEvent(shouldEnableNfcField: Boolean): Observable<PaymentInputHandlerOutput> {
  // Each subscriber runs this block on its own, so each subscription initializes the handler once
  // and destroys it once.
  return Observable.create { emitter ->
    val disposable = SerialDisposable()
    // Cleanup cancels the payment unless the last event shows a payment is being processed.
    var shouldCancelPaymentOnCancelled = true

    // Example: a ReportReaderIssue whose issue is not ShowNfcWarningScreen casts to null, null is
    // not a SwipeDipTapWarningScreen, so the flag becomes true.
    disposable.set(events.subscribe { payment ->
      shouldCancelPaymentOnCancelled = when (payment) {
        // A payment is being taken, so cleanup must not cancel it.
        is TakeDipPayment,
        is TakeTapPayment -> false
        // Leave the payment running while SwipeDipTapWarningScreen is shown.
        is ReportReaderIssue ->
          (payment.issue as? ShowNfcWarningScreen)?.screen !is SwipeDipTapWarningScreen
        else -> true
      }
      // The flag is updated before the event is emitted, so a subscriber that disposes in reaction
      // to this event sees it applied.
      emitter.onNext(PaymentEventReceived(payment))
    })

    if (shouldEnableNfcField) {
      // The reader id is dropped, so every status change is forwarded as a plain output.
      initializeWithNfcFieldOn(object : NfcProcessor.NfcStatusDisplay {
        override fun contactlessReaderReadyForPayment(cardReaderId: CardReaderId) =
          emitter.onNext(ContactlessReaderReadyForPayment)
        override fun contactlessReaderTimedOut(cardReaderId: CardReaderId) =
          emitter.onNext(ContactlessReaderTimedOut)
        override fun contactlessReaderAdded(cardReaderId: CardReaderId) =
          emitter.onNext(ContactlessReaderAdded)
        override fun contactlessReaderRemoved(cardReaderId: CardReaderId) =
          emitter.onNext(ContactlessReaderRemoved)
      })
    } else {
      initializeWithoutNfc()
    }

    // Runs when the subscriber disposes.
    emitter.setCancellable {
      // Without the NFC field the handler is only destroyed, whatever the last event was.
      if (shouldCancelPaymentOnCancelled && shouldEnableNfcField) {
        cancelPaymentAndDestroy()
      } else {
        destroy()
      }

      disposable.dispose()
    }
  }
}
