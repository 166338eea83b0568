/*
 * Pairs the current reader state with a callback that restarts it.
 */
package com.squareup.tenderpayment

data class ReaderPayment(
  val readerState: RealReaderStateWorkflow.ReaderState,
  val restart: () -> Unit
)
