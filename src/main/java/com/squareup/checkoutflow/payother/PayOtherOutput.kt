package com.squareup.checkoutflow.payother

/**
 * What the seller did on the record other tender screen.
 */
sealed class PayOtherOutput {
  object Cancel : PayOtherOutput()

  /** Record the tender, with the seller's [note]. */
  data class RecordPayment(val note: String) : PayOtherOutput()
}
