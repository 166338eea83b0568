package com.squareup.tmn

/** Whether a timed TMN event came before or after the buyer's tap. */
enum class Phase {
  BEFORE_TAP,
  AFTER_TAP
}
