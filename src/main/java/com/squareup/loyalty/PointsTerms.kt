package com.squareup.loyalty

/** What the seller's loyalty program calls its points, as one and as several. */
data class PointsTerms(
  val singular: String,
  val plural: String
)
