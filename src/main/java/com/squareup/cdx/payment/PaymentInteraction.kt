package com.squareup.cdx.payment

import io.reactivex.Observable

/**
 * One payment taken on the card readers: the reader's events come out of [events], the caller's
 * answers go in through [sendAction].
 */
interface PaymentInteraction {
  /**
   * Events of the payment; the stream completes after a [PaymentInteractionEvent.FatalError] or
   * a [PaymentInteractionEvent.Result].
   */
  val events: Observable<PaymentInteractionEvent>

  fun sendAction(action: PaymentInteractionAction)
}
