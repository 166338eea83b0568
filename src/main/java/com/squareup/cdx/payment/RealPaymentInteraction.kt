package com.squareup.cdx.payment

import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject

/**
 * Data class equality and hashCode use only request. The subjects are not included.
 */
data class RealPaymentInteraction(val request: PaymentInteractionRequest) : PaymentInteraction {
  val actions: BehaviorSubject<PaymentInteractionAction> = BehaviorSubject.create()
  /**
   * Keeps one event, so a late subscriber sees the latest event, or the terminal event followed by
   * completion.
   */
  override val events: ReplaySubject<PaymentInteractionEvent> = ReplaySubject.createWithSize(1)

  override fun sendAction(action: PaymentInteractionAction) {
    actions.onNext(action)
  }

  fun publishEvent(event: PaymentInteractionEvent) {
    events.onNext(event)
    // FatalError and Result end the interaction. Events published after completion are ignored by
    // the subject.
    if (event is PaymentInteractionEvent.FatalError || event is PaymentInteractionEvent.Result) {
      events.onComplete()
    }
  }

  /**
   * Check whether the payment interaction's reader is in a ready state such that it could begin
   * a transaction using the selected payment type without the need for additional reader input
   * (like removing or inserting a card).
   *
   * For example, for a [PaymentInteractionRequest.EmvPaymentInteraction], it is possible to start
   * a transaction using either the dip or tap payment type. In order for this method to return
   * `true`, at least one of the reader's dip or tap payments must be in the `Ready` state.
   */
  fun isReaderReady(paymentReadinessState: PaymentReadiness): Boolean = when (this.request) {
    is PaymentInteractionRequest.EmvPaymentInteraction,
    PaymentInteractionRequest.NameOffDipInteraction -> {
      // Either dip or tap being Ready is enough for an EMV or name-off-dip request.
      paymentReadinessState.emvDipReady is Readiness.Ready ||
        paymentReadinessState.emvTapReady is Readiness.Ready
    }

    is PaymentInteractionRequest.TmnPaymentInteraction -> {
      paymentReadinessState.tmnTapReady is Readiness.Ready
    }
  }
}
