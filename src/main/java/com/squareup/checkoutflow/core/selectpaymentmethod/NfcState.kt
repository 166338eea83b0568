package com.squareup.checkoutflow.core.selectpaymentmethod

/**
 * Where contactless payments stand on the connected readers.
 */
enum class NfcState {
  /** Ready for a tap. */
  AVAILABLE,

  /** Ready, on readers that only take contactless through other means. */
  AVAILABLE_WITHOUT_TAP,

  /** Contactless timed out; the seller can turn it back on. */
  TIMED_OUT,

  DISABLED
}
