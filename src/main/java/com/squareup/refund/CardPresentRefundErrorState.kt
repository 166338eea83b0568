package com.squareup.refund

/** What a card-present refund's error lets the seller do: nothing (no error), retry, or stop. */
enum class CardPresentRefundErrorState {
  NONE,
  RETRY,
  FATAL,
  UNKNOWN
}
