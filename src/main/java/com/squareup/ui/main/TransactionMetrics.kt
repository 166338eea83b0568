package com.squareup.ui.main

import com.squareup.checkoutflow.core.orderpayment.PaymentType

/**
 * Times a sale: from its first item, through the screens it shows and the processing of its
 * tender, to its end.
 */
interface TransactionMetrics {
  /** The cart got its first item. */
  fun beginTransaction()

  /** The tender of [paymentType] went to be processed. */
  fun startProcessingTender(paymentType: PaymentType)

  /** [screen] is now the top of the main history. */
  fun onScreenChange(screen: Any)

  /** The sale of [uniqueKey] is done. */
  fun endTransaction(uniqueKey: String)
}
