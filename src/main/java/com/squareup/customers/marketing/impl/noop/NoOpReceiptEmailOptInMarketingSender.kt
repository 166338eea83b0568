/*
 * Discards every opt-in: sendOptIn returns Unit at once without reading any argument.
 */
package com.squareup.customers.marketing.impl.noop

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender
import javax.inject.Inject

/** Sends nothing: with no marketing programs no buyer opts in. */
class NoOpReceiptEmailOptInMarketingSender @Inject constructor() : ReceiptEmailOptInMarketingSender {
  /**
   * Null copyToken and copyLocale are accepted like any other value.
   */
  override fun sendOptIn(
    copyToken: String?,
    copyLocale: String?,
    emailDestination: EmailDestination
  ) = Unit
}
