package com.squareup.externalpayments.paywithsquarecash

import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import io.reactivex.Observable

/** Where Cash App isn't offered, no buyer is ever linked. */
object NoOpCashAppBuyerLinkAutoAdvanceStatus : CashAppBuyerLinkAutoAdvanceStatus {
  override val autoAdvanceBuyerLinkedTrigger: Observable<CashAppBuyer> = Observable.never()
}
