package com.squareup.cardreader

/** The reader's timings of one payment, handed to the event log with it. */
class PaymentTimings(val timings: List<PaymentTiming>) {
  companion object {
    @JvmField val EMPTY = PaymentTimings(emptyList())
  }
}
