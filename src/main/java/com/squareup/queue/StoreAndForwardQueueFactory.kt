package com.squareup.queue

import java.io.Serializable

/** The parts that a payment stored offline is kept as in the stored payments queues. */
object StoreAndForwardQueueFactory {
  /**
   * The payment as the store and forward bill service takes it, encrypted for the server: the
   * app can't read it back, it only forwards it.
   */
  class EnqueuedPaymentBytes(val bytes: ByteArray) : Serializable {
    companion object {
      private const val serialVersionUID = 1L
    }
  }
}
