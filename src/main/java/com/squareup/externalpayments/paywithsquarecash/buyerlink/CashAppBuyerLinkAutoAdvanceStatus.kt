package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import io.reactivex.Observable

/** Emits the Cash App buyer whose linking takes the payment on without the seller's tap. */
interface CashAppBuyerLinkAutoAdvanceStatus {
  val autoAdvanceBuyerLinkedTrigger: Observable<CashAppBuyer>
}
