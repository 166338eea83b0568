package com.squareup.refund

import io.reactivex.Observable
import javax.inject.Inject

/** No card-present refund workflow runs, so no result ever comes. */
class NoCardPresentRefundWorkflowResults @Inject constructor() : CardPresentRefundWorkflowResults {
  override fun cardPresentRefundResult(): Observable<CardPresentRefundResult> = Observable.empty()
}
