package com.squareup.refund

/** How a card-present refund's last try ended: with no error, one to retry, one that ends it, or not yet known. */
enum class CardPresentRefundErrorState {
  NONE,
  RETRY,
  FATAL,
  UNKNOWN
}
