package com.squareup.refund

import io.reactivex.Observable

/** The results of the card-present refund workflow, as the refund's scope runner hears them. */
interface CardPresentRefundWorkflowResults {
  fun cardPresentRefundResult(): Observable<CardPresentRefundResult>
}
