package com.squareup.loyaltycheckin.impl.noop

import com.squareup.loyaltycheckin.FrontOfTransactionCheckInEvent
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionEvents
import io.reactivex.Observable

/** No front-of-transaction check-in: the buyer never checks in, so the seller's lock is moot. */
object NoopLoyaltyFrontOfTransactionEvents : LoyaltyFrontOfTransactionEvents {
  override fun events(): Observable<FrontOfTransactionCheckInEvent> = Observable.never()

  override fun sellerLockFlowReceived(blockedFromCheckout: Boolean) = Unit
}
