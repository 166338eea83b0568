package com.squareup.securetouch

/** A point on the screen, in pixels, as the secure touch keypad and the reader exchange them. */
data class SecureTouchPoint(
  val xPosition: Int,
  val yPosition: Int
) {
  /** How far this point lies from [other]. */
  operator fun minus(other: SecureTouchPoint) =
    SecureTouchPoint(xPosition - other.xPosition, yPosition - other.yPosition)
}
