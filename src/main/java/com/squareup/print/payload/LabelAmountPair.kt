package com.squareup.print.payload

/** A printed line: what an amount is, and the amount as formatted for the receipt. */
data class LabelAmountPair(
  val label: String,
  val amount: String
)
