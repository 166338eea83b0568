package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** One step of a payment as the reader timed it: its label and how long it took. */
@Serializable
data class PaymentTiming(
  val label: String,
  val deltaMs: Int
)
