/*
 * Turns two streams of button clicks into a stream that emits Unit whenever a run of left clicks
 * followed by a run of right clicks completes with no gap longer than the allowed time. Each click
 * is stamped with the clock's uptime, both streams are merged, and a scan folds them into a
 * ClickSequence state holding the two counts and the last click time; only Success states pass on.
 * onClickSequence may be called once per instance, and the optional callbacks receive the running
 * counts as clicks arrive.
 */
package com.squareup.sqwidgets.ui

import com.squareup.util.Clock
import io.reactivex.Observable
import shadow.timber.log.Timber

@Deprecated("Should be using [TapSequenceTrigger]")
class ClickSequenceTrigger(
  private val onLeftButtonClicked: Observable<Unit>,
  private val onRightButtonClicked: Observable<Unit>,
  private val clock: Clock,
  private val maxTimeBetweenClicksMs: Long,
  private val numberOfLeftClicksToTrigger: Int,
  private val numberOfRightClicksToTrigger: Int,
  private val leftClickCallback: ((Int) -> Unit)? = null,
  private val rightClickCallback: ((Int) -> Unit)? = null,
) {
  /**
   * Set by the first onClickSequence call, so a second call fails the check instead of building
   * another pipeline.
   */
  private var hasListener: Boolean = false

  fun onClickSequence(): Observable<Unit> {

    check(!hasListener) { "Already has a listener" }
    // The right count is at least 1 after its increment, so a target of zero could never match.
    check(numberOfRightClicksToTrigger > 0) { "Need to listen for at least 1 right click." }
    hasListener = true

    val leftClicks = onLeftButtonClicked.toClicksWithTimestamp(WhichClickEvent.LEFT)
    val rightClicks = onRightButtonClicked.toClicksWithTimestamp(WhichClickEvent.RIGHT)

    return Observable.merge(leftClicks, rightClicks)
      .scan<ClickSequence>(
        ClickSequence.ClickSequenceReset
      ) { oldState, newState ->
        Timber.tag("ClickSequenceTrigger")
          .d("ClickSequenceTrigger timestamp: ${newState.timestamp} which: ${newState.whichClick}")
        // A click that comes too late restarts the sequence and is itself dropped, not counted;
        // for example a previous stamp of 1000, this click at 1600 and a limit of 500 give 600 >
        // 500, so the state resets.
        if (newState.isOlderThanThreshold(oldState.previousClickTimestamp, maxTimeBetweenClicksMs)
        ) {
          ClickSequence.ClickSequenceReset
        } else {
          when (newState.whichClick) {
            WhichClickEvent.LEFT -> {
              val leftClickCount = oldState.leftClickCount + 1
              // A left click beyond the target starts a new run, with this click as the first left
              // and no right clicks; with a target of 2, the third left click reports 1 to the
              // callback.
              if (leftClickCount > numberOfLeftClicksToTrigger) {
                leftClickCallback?.invoke(1)
                ClickSequence.ClickSequenceInProgress(
                  1,
                  0,
                  newState.timestamp
                )
              } else {
                leftClickCallback?.invoke(leftClickCount)

                ClickSequence.ClickSequenceInProgress(
                  leftClickCount,
                  oldState.rightClickCount,
                  newState.timestamp
                )
              }
            }
            WhichClickEvent.RIGHT -> {
              // Right clicks count only once exactly the target number of left clicks is in; with
              // a left target of zero this check is skipped and right clicks count from the start.
              if (oldState.leftClickCount != numberOfLeftClicksToTrigger &&
                numberOfLeftClicksToTrigger > 0
              ) {
                // The state resets with a zero timestamp, so the next click can never be judged
                // too late.
                leftClickCallback?.invoke(0)
                // We haven't met the specified number of left clicks yet,
                // so we can't process these right clicks yet.
                // Reset and don't listen to these right clicks.
                ClickSequence.ClickSequenceInProgress(0, 0, 0)
              } else {
                val rightClickCount = oldState.rightClickCount + 1
                rightClickCallback?.invoke(rightClickCount)
                // Success carries zero counts and a zero timestamp, so the click after a success
                // begins a fresh sequence.
                if (rightClickCount == numberOfRightClicksToTrigger) {
                  // We met the specified right click count, trigger the success!
                  Timber.tag("ClickSequenceTrigger").d("ClickSequenceTrigger success!")
                  ClickSequence.ClickSequenceSuccess
                } else {
                  ClickSequence.ClickSequenceInProgress(
                    oldState.leftClickCount,
                    rightClickCount,
                    newState.timestamp
                  )
                }
              }
            }
          }
        }
      }
      .ofType(ClickSequence.ClickSequenceSuccess::class.java)
      .map { Unit }
  }

  /**
   * Each emission is stamped with the clock's uptime at the moment this map runs.
   */
  private fun Observable<Unit>.toClicksWithTimestamp(which: WhichClickEvent): Observable<ClicksWithTimestamp> {
    return map {
      ClicksWithTimestamp(clock.uptimeMillis, which)
    }
  }

  private data class ClicksWithTimestamp(
    val timestamp: Long,
    val whichClick: WhichClickEvent,
  ) {
    fun isOlderThanThreshold(
      previousTimestamp: Long,
      threshold: Long
    ): Boolean {
      // A previous stamp of zero means there is no earlier click, so the first click after a reset
      // never times out.
      return if (previousTimestamp == 0L) {
        false
      } else {
        timestamp - previousTimestamp > threshold
      }
    }
  }

  private enum class WhichClickEvent {
    LEFT, RIGHT
  }

  /**
   * Holds what the scan needs between clicks; Reset and Success both use the all-zero defaults.
   */
  private sealed class ClickSequence(
    val leftClickCount: Int = 0,
    val rightClickCount: Int = 0,
    val previousClickTimestamp: Long = 0
  ) {
    object ClickSequenceReset : ClickSequence()

    class ClickSequenceInProgress(
      leftClickCount: Int,
      rightClickCount: Int,
      previousClickTimestamp: Long
    ) : ClickSequence(leftClickCount, rightClickCount, previousClickTimestamp)

    object ClickSequenceSuccess : ClickSequence()
  }
}
