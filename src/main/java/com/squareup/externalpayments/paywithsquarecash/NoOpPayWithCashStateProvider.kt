/*
 * Reports a sale with no Cash App buyer, both now and over time.
 */
package com.squareup.externalpayments.paywithsquarecash

import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppState
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashAppState.NoBuyerLinked
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import io.reactivex.Observable

/** Where Cash App isn't offered: no buyer is ever linked. */
object NoOpPayWithCashStateProvider : PayWithCashStateProvider {
  /**
   * never() emits nothing, never completes and never errors, so subscribers just wait.
   */
  override val state: Observable<PayWithCashAppState> = Observable.never()

  /**
   * This value is fixed, so every read sees NoBuyerLinked.
   */
  override val currentState: PayWithCashAppState = NoBuyerLinked
}
