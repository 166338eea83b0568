/*
 * Sends activation events, with their state, to subscribers of events, with one relay for each
 * activity scope. A PublishRelay keeps no past values, so only the subscribers present when
 * sendEvent runs receive an event.
 */
package com.squareup.egiftcard.activation

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
internal class X2ActivateEGiftCardEventsRelay @Inject constructor() {

  private val relay = PublishRelay.create<ActivateEGiftCardEventWithState>()

  val events: Observable<ActivateEGiftCardEventWithState> = relay

  fun sendEvent(event: ActivateEGiftCardEventWithState) {
    relay.accept(event)
  }
}
