/*
 * Feeds timed taps through a PublishSubject into TapSequenceTrigger and counts emissions of
 * onTapSequence with a TestObserver. The trigger waits for Left, Left, Right under a limit of 1000
 * in the timestamps' units.
 */
package com.squareup.sqwidgets.ui

import com.squareup.sqwidgets.ui.TapKey.LeftKey
import com.squareup.sqwidgets.ui.TapKey.RightKey
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class TapSequenceTriggerTest {
  private val taps = PublishSubject.create<TapKeyWithTimeStamp>()
  /**
   * The observer subscribes when the test instance is built, so it sees every tap each test sends.
   */
  private val triggered = TapSequenceTrigger(taps, listOf(LeftKey, LeftKey, RightKey), 1000)
      .onTapSequence()
      .test()

  private fun tap(at: Long, key: TapKey) = taps.onNext(TapKeyWithTimeStamp(at, key))

  @Test fun `the whole sequence in time triggers, again after each full sequence`() {
    // Gaps are 500 each, and the second full sequence triggers again, so matching starts fresh
    // after each trigger.
    tap(5000, LeftKey); tap(5500, LeftKey); tap(6000, RightKey)
    tap(6500, LeftKey); tap(7000, LeftKey); tap(7500, RightKey)
    assertEquals(2, triggered.valueCount())
  }

  @Test fun `a wrong key or a late tap starts the sequence over`() {
    // The Right at 5500 breaks the sequence; the final Right at 8600 comes 1100 after the previous
    // tap and 1600 after its first, beyond 1000 either way.
    tap(5000, LeftKey); tap(5500, RightKey); tap(6000, RightKey)
    tap(7000, LeftKey); tap(7500, LeftKey); tap(8600, RightKey)
    assertEquals(0, triggered.valueCount())
    tap(9000, LeftKey); tap(9100, LeftKey); tap(9200, RightKey)
    assertEquals(1, triggered.valueCount())
  }

  @Test(expected = IllegalStateException::class)
  fun `an empty sequence is refused`() {
    // Only the taps and the sequence are given here; the constructor throws before any tap is
    // observed.
    TapSequenceTrigger(taps, emptyList())
  }
}
