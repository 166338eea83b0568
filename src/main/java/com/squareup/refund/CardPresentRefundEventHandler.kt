package com.squareup.refund

/** Takes what the readers report during a card-present refund. */
internal interface CardPresentRefundEventHandler {
  fun onReaderResult(refundResult: ReaderResult)

  fun onReaderError(throwable: Throwable)
}
