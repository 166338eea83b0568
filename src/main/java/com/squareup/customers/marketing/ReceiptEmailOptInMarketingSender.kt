package com.squareup.customers.marketing

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination

/** Tells the server that a buyer ticked the box to get marketing email at [emailDestination]. */
interface ReceiptEmailOptInMarketingSender {
  /** [copyToken] and [copyLocale] name the legal copy the buyer agreed to. */
  fun sendOptIn(
    copyToken: String?,
    copyLocale: String?,
    emailDestination: EmailDestination
  )
}
