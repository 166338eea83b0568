/*
 * Keeps reader session ids in step with reader activity while its Mortar scope is alive. It
 * registers the session-id holder as a reader attach listener, marks an EMV payment started on
 * START_PAYMENT payment-feature events, and marks it terminated on dipper PaymentApproved events.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.ReaderEventLogger
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dipper.events.DipperEvent
import com.squareup.log.ReaderSessionIds
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@SingleIn(AppScope::class)
class AppReaderSessionTracker @Inject constructor(
  private val cardReaderListeners: CardReaderListeners,
  private val readerSessionIds: ReaderSessionIds,
  private val cardReaderHub: CardReaderHub
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    cardReaderHub.addCardReaderAttachListener(readerSessionIds)

    // Both subscriptions are tied to the scope with disposeOnExit, so onExitScope only has to
    // remove the attach listener.
    cardReaderListeners.paymentFeatureEvents()
        .filter { it.event == ReaderEventLogger.PaymentFeatureEvent.Event.START_PAYMENT }
        .subscribe { event ->
          readerSessionIds.onEmvPaymentStarted(event.cardReaderInfo.cardReaderId)
        }
        .let { scope.disposeOnExit(it) }

    cardReaderListeners.dipperEvents()
        .ofType(DipperEvent.PaymentApproved::class.java)
        .subscribe { (_, readerId) ->
          readerSessionIds.onEmvPaymentTerminated(CardReaderId(readerId))
        }
        .let { scope.disposeOnExit(it) }
  }

  override fun onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(readerSessionIds)
  }
}
