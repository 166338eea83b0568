/*
 * Contract for posting and observing whether a V2 payment is in progress or idle.
 */
package com.squareup.cdx.payment

import io.reactivex.Observable

interface V2InPaymentState {
  val v2InPaymentState: Observable<V2PaymentState>

  fun postV2InPaymentState(state: V2PaymentState)

  enum class V2PaymentState {
    InPayment,
    Idle
  }
}
