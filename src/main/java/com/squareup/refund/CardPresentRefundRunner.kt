package com.squareup.refund

import io.reactivex.Observable

/** Drives the card presence screens of a refund. */
interface CardPresentRefundRunner {
  fun cardPresentScreenData(): Observable<CardPresentRefundScreenData>

  /** The seller gave up presenting the card. */
  fun cancelCardPresenceScreen()
}
