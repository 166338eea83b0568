package com.squareup.cardreader

/**
 * The timers the native library asks the POS for. [startTimer] runs the native function at
 * [methodPtr] with [contextPtr] after the delay and returns the timer's id; [stopTimer] cancels it.
 */
interface TimerApi {
  fun startTimer(
    delayInMillis: Int,
    methodPtr: Long,
    contextPtr: Long
  ): Long

  fun stopTimer(stopTimerId: Long)
}
