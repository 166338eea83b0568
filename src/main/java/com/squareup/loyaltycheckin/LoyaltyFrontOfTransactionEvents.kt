package com.squareup.loyaltycheckin

import io.reactivex.Observable

/** What the buyer does in the front-of-transaction check-in, and the seller's lock on checkout. */
interface LoyaltyFrontOfTransactionEvents {
  /** The buyer's check-in events, as they happen. */
  fun events(): Observable<FrontOfTransactionCheckInEvent>

  /** The seller's checkout is, or is no longer, held while the buyer checks in. */
  fun sellerLockFlowReceived(blockedFromCheckout: Boolean)
}
