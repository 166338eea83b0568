package com.squareup.sqwidgets.ui

import com.squareup.util.Clock
import javax.inject.Inject

/**
 * Builds a [TapSequenceTrigger] from the taps on a left and a right button,
 * each tap stamped with the uptime of the injected [Clock].
 */
class TapSequenceTriggerFactory @Inject constructor(
  val clock: Clock
) {
  fun create(
    leftButtonNonAccessible: NonAccessibleTouchEventRelayButton,
    rightButtonNonAccessible: NonAccessibleTouchEventRelayButton,
    maxTimeBetweenTapsMs: Long = 1000L,
    triggerSequence: List<TapKey> = emptyList()
  ): TapSequenceTrigger {
    // Each touch event counts as one tap, stamped with uptime when it is emitted; merging both
    // buttons yields one stream in arrival order for matching against the sequence.
    val tapKeysObservable = leftButtonNonAccessible.touchEvents()
        .map { TapKeyWithTimeStamp(clock.uptimeMillis, TapKey.LeftKey) }
        .mergeWith(
            rightButtonNonAccessible.touchEvents()
                .map { TapKeyWithTimeStamp(clock.uptimeMillis, TapKey.RightKey) }
        )

    return TapSequenceTrigger(tapKeysObservable, triggerSequence, maxTimeBetweenTapsMs)
  }
}
