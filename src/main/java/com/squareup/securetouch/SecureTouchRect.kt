package com.squareup.securetouch

/** Mutable version of a Rect */
data class SecureTouchRect(
  var left: Int = 0,
  var top: Int = 0,
  var right: Int = 0,
  var bottom: Int = 0
) {
  /**
   * Inclusive on every edge. With left=0 and right=10, x=10 is inside.
   */
  fun contains(x: Int, y: Int) = left <= x && x <= right && top <= y && y <= bottom
}
