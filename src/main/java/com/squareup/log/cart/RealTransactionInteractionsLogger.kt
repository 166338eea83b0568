/*
 * Forwards tax rule events to analytics, one per call.
 */
package com.squareup.log.cart

import com.squareup.analytics.Analytics
import javax.inject.Inject

/** Sends the transaction's interaction events to analytics. */
class RealTransactionInteractionsLogger @Inject constructor(
  private val analytics: Analytics
) : TransactionInteractionsLogger {
  override fun logTaxRuleApplied(event: TaxRuleAppliedInTransactionEvent?) {
    // A null event logs nothing; a non-null one goes to analytics unchanged.
    event?.let { analytics.logEvent(it) }
  }
}
