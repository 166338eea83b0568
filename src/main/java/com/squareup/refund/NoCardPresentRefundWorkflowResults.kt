package com.squareup.refund

import io.reactivex.Observable
import javax.inject.Inject

/** For apps without the card-present refund workflow: it never has a result. */
class NoCardPresentRefundWorkflowResults @Inject constructor() : CardPresentRefundWorkflowResults {
  override fun cardPresentRefundResult(): Observable<CardPresentRefundResult> = Observable.never()
}
