/*
 * Watches a stream of timestamped key taps and emits true each time the taps reproduce
 * triggerSequence in order without too long a gap. A scan keeps a cursor into the sequence plus
 * the last tap time, advancing on a match and resetting on a wrong key.
 */
package com.squareup.sqwidgets.ui

import io.reactivex.Observable
import shadow.timber.log.Timber

class TapSequenceTrigger(
  private val tappedKeys: Observable<TapKeyWithTimeStamp>,
  private val triggerSequence: List<TapKey>,
  private val maxTimeBetweenTapsMs: Long = 1000
) {

  /**
   * With an empty sequence, the modulo in onTapSequence would divide by zero.
   */
  init {
    if (triggerSequence.isEmpty()) {
      throw IllegalStateException("triggerSequence cannot be empty")
    }
  }

  fun onTapSequence(): Observable<Boolean> {

    val numberOfTaps = triggerSequence.size

    val scan = tappedKeys.scan<TapSequenceResult>(TapSequenceResult.ResetProgress) { currentState, tapKeyEvent ->

      Timber.tag("TapSequenceTrigger")
        .d("state : $currentState timestamp: ${tapKeyEvent.timeStamp} key: ${tapKeyEvent.tapKey}")

      val cursor = if (tapKeyEvent.isOlderThanThreshold(currentState.previousTimestamp, maxTimeBetweenTapsMs)) {
        // Start over when too much time has passed since the previous tap
        0
      } else {
        currentState.cursor
      }

      // The cursor stays below the sequence length, because reaching the length produces Success
      // with a cursor of 0.
      val targetKeyInSequence = triggerSequence[(cursor) % numberOfTaps]
      if (tapKeyEvent.tapKey == targetKeyInSequence) {
        val newCursor = cursor + 1
        // With a sequence of left, left, right, taps L, L, R move the cursor to 1, then 2, then 3,
        // and 3 % 3 == 0 gives Success.
        if (newCursor % numberOfTaps == 0) {
          TapSequenceResult.Success
        } else {
          TapSequenceResult.InProgress(newCursor, tapKeyEvent.timeStamp)
        }
      } else {
        // A wrong key is not checked again against the start of the sequence, so it cannot begin a
        // new attempt.
        TapSequenceResult.ResetProgress
      }
    }

    return scan
      .filter { it == TapSequenceResult.Success }
      .map { true }
  }

  private sealed class TapSequenceResult(
    val cursor: Int = 0,
    val previousTimestamp: Long = 0
  ) {
    object Success : TapSequenceResult()

    object ResetProgress : TapSequenceResult()

    class InProgress(
      cursor: Int,
      previousTimeStamp: Long
    ) : TapSequenceResult(cursor, previousTimeStamp)
  }
}
