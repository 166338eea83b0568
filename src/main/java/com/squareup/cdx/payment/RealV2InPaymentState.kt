/*
 * Keeps the app-wide V2 payment state in a relay that replays its latest value to each new
 * subscriber. postV2InPaymentState pushes a new state, and v2InPaymentState lets observers follow
 * it.
 */
package com.squareup.cdx.payment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Holds whether a V2 payment is running; starts [V2InPaymentState.V2PaymentState.Idle].
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealV2InPaymentState @Inject constructor() : V2InPaymentState {
  private val state = BehaviorRelay.createDefault(V2InPaymentState.V2PaymentState.Idle)

  /**
   * distinctUntilChanged drops a posted state equal to the last one, so posting Idle twice emits
   * only once.
   */
  override val v2InPaymentState: Observable<V2InPaymentState.V2PaymentState> =
    state.distinctUntilChanged()

  override fun postV2InPaymentState(state: V2InPaymentState.V2PaymentState) {
    this.state.accept(state)
  }
}
