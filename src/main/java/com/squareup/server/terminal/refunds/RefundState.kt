package com.squareup.server.terminal.refunds

/** A terminal refund's status, named as the server sends it. */
enum class RefundState {
  PENDING,
  IN_PROGRESS,
  CANCEL_REQUESTED,
  CANCELED,
  COMPLETED,
}
