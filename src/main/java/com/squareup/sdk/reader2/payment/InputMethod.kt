package com.squareup.sdk.reader2.payment

/**
 * How the card of a payment was read.
 */
enum class InputMethod {
  CHIP,
  CONTACTLESS,
  SWIPE,
  MANUAL_ENTRY,
}
