package com.squareup.x2

/** Tells whether the app runs on the seller's own terminal hardware (Hodor), where flows differ. */
interface BadMaybeSquareDeviceCheck {
  fun badIsHodorCheck(): Boolean

  /** Any other device: a phone or tablet that isn't the terminal. */
  class NonSquareDevice : BadMaybeSquareDeviceCheck {
    override fun badIsHodorCheck(): Boolean = false
  }
}
