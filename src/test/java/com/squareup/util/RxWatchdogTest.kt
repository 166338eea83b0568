/*
 * Moves virtual time on a TestScheduler to check that RxWatchdog emits the label of the last
 * restart only when its delay runs out with no restart or stop in between.
 */
package com.squareup.util

import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Test

class RxWatchdogTest {
  @Test fun firesOnlyWhenNotRestartedOrStoppedInTime() {
    val scheduler = TestScheduler()
    val watchdog = RxWatchdog<String>(scheduler, ThreadEnforcer { Thread.currentThread() })
    val timeouts = watchdog.timeouts().test()

    watchdog.restart("first", 5, SECONDS)
    scheduler.advanceTimeBy(4, SECONDS)
    // Restarting at 4 s replaces "first" and moves the deadline to 4 + 5 = 9 s, so nothing fires
    // at 8 s.
    watchdog.restart("second", 5, SECONDS)
    scheduler.advanceTimeBy(4, SECONDS)
    timeouts.assertNoValues()

    scheduler.advanceTimeBy(1, SECONDS)
    timeouts.assertValues("second")

    watchdog.restart("third", 5, SECONDS)
    // stop cancels "third", so 10 more seconds add nothing.
    watchdog.stop()
    scheduler.advanceTimeBy(10, SECONDS)
    timeouts.assertValues("second")
  }
}
