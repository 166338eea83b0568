package com.squareup.checkoutflow

import io.reactivex.Observable

/**
 * Emits what happens inside the checkout flow.
 */
interface CheckoutflowEventSink {
  fun onCheckoutflowEvent(): Observable<CheckoutflowEvent>
}
