package com.squareup.server.terminal.checkouts

/** A terminal checkout's status, named as the server sends it. */
enum class CheckoutState {
  PENDING,
  IN_PROGRESS,
  CANCEL_REQUESTED,
  CANCELED,
  COMPLETED,
}
