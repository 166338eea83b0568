package com.squareup.ui.settings.signatureAndReceipt

/** Whether the receipt screen is skipped after a payment, for a faster checkout. */
interface SkipReceiptScreenSettings {
  fun skipReceiptScreenForFastCheckout(): Boolean
}
