package com.squareup.tenderpayment.separatetender

import com.squareup.checkoutflow.separatetender.SeparateTenderResult
import com.squareup.protos.common.Money

/**
 * Applies the seller's split choices to the transaction.
 */
interface SeparateTenderHandler {
  /** Applies [result] from the separate tender screen. */
  fun pushToTransaction(result: SeparateTenderResult)

  /** Makes the tender in edit a split tender of [splitTenderAmount]. */
  fun createSplitTender(splitTenderAmount: Money)
}
