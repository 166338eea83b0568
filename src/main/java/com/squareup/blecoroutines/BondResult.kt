package com.squareup.blecoroutines

/** A bond state change broadcast for a device: the state it left, the one it reached, and why. */
data class BondResult(
  val previousState: Int,
  val newState: Int,
  val reason: Int
)
