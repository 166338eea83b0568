package com.squareup.refund

/** Whether a card-present refund's message reports an error, and if so whether a retry may help. */
enum class CardPresentRefundErrorState {
  NONE,
  RETRY,
  FATAL,
  UNKNOWN
}
