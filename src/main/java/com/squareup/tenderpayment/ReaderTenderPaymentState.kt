package com.squareup.tenderpayment

/**
 * State for [ReaderTenderPaymentWorkflow].
 *
 * @property readerSessionId String form of the reader session id.
 */
data class ReaderTenderPaymentState(
  val readerSessionId: String,
  val isRunning: Boolean
)
