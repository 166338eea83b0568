package com.squareup.externalpayments.paywithsquarecash.state

import io.reactivex.Observable

/** The sale's Cash App state: [currentState] now, and [state] as it changes. */
interface PayWithCashStateProvider {
  val state: Observable<PayWithCashAppState>

  val currentState: PayWithCashAppState
}
