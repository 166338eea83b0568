/*
 * Why a terminal checkout was canceled, built from ActionCancelReason by toCancelReason.
 */
package com.squareup.server.terminal.checkouts

enum class CancelReason {
  TIMED_OUT,
  SELLER_CANCELED,
  BUYER_CANCELED,
}
