package com.squareup.cdx.payment

import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart

/**
 * States of [CardreaderPaymentWorkflow], each with the latest state of its reader.
 */
sealed class CardreaderPaymentState {
  abstract val reader: ConnectedSmart?

  /** The payment waits for the reader to be ready; the reader may not be connected yet. */
  data class WaitingToStart(override val reader: ConnectedSmart?) : CardreaderPaymentState()

  /** The payment runs on the reader. */
  data class Started(override val reader: ConnectedSmart) : CardreaderPaymentState()

  /** The reader has been asked to cancel the payment. */
  data class Cancelling(override val reader: ConnectedSmart) : CardreaderPaymentState()
}
