package com.squareup.refund

import io.reactivex.Observable

/** The results of the card-present refund workflow, for the refund that started it. */
interface CardPresentRefundWorkflowResults {
  fun cardPresentRefundResult(): Observable<CardPresentRefundResult>
}
