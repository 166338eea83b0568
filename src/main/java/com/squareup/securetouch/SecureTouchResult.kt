package com.squareup.securetouch

/** What the secure touch PIN entry workflows report to their parent. */
sealed class SecureTouchResult

/** PIN entry is over. */
sealed class FinishedSecureTouchResult : SecureTouchResult() {
  /** The buyer cancelled. */
  object Cancelled : FinishedSecureTouchResult()

  /** The buyer entered the PIN. */
  object Completed : FinishedSecureTouchResult()

  /** The reader gave up on the PIN entry. */
  object Failed : FinishedSecureTouchResult()
}

/** The buyer chose the accessible keypad: the reader is to switch to it. */
object EnableSecureTouchAccessibilityMode : SecureTouchResult()

/** A touch on the keypad screen, at [atSecureTouchPoint]; reported in development builds only. */
data class MotionTouchEventDevOnly(
  val atSecureTouchPoint: SecureTouchPoint
) : SecureTouchResult(), SecureTouchApplicationEvent

/** The end of a touch on the keypad screen, at [atSecureTouchPoint]; development builds only. */
data class MotionReleaseEventDevOnly(
  val atSecureTouchPoint: SecureTouchPoint
) : SecureTouchResult(), SecureTouchApplicationEvent
