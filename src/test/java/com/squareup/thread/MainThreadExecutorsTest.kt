/*
 * Checks the main-thread executors and the legacy Rx main scheduler under Robolectric. Work queued
 * on the main looper runs only when the test drives the looper through its shadow. Each test
 * queues work, asserts that nothing has run, then idles or advances the looper and asserts what
 * ran and on which thread. The test body itself runs on the main looper's thread, so the plain
 * lists are only touched from that thread.
 */
package com.squareup.thread

import android.os.Looper
import com.squareup.thread.executor.Executors
import io.reactivex.Observable
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadExecutorsTest {
  /**
   * idle() runs everything due now. idleFor also moves the looper clock forward, which releases
   * delayed work.
   */
  private val mainLooper = shadowOf(Looper.getMainLooper())

  @Test fun workHandedToTheMainThreadFromAnotherThreadRunsLaterOnTheMainThread() {
    val mainThread = MainThreadModule.provideAndroidMainThread()
    val ranOn = mutableListOf<Thread>()
    val handedIn = CountDownLatch(1)

    Thread {
      mainThread.execute { ranOn += Thread.currentThread() }
      mainThread.post { ranOn += Thread.currentThread() }
      handedIn.countDown()
    }.start()
    // The latch only shows that both hand-offs returned. Neither task has run yet, because the
    // main looper has not been idled.
    assertTrue(handedIn.await(5, SECONDS))
    assertEquals(emptyList<Thread>(), ranOn)

    mainLooper.idle()
    // Both tasks ran on the main thread, in the order they were handed in.
    assertEquals(listOf(Looper.getMainLooper().thread, Looper.getMainLooper().thread), ranOn)
  }

  @Test fun delayedMainThreadWorkWaitsForItsDelayAndCancelledWorkNeverRuns() {
    val mainThread = AndroidMainThread.create()
    val ran = mutableListOf<String>()
    val cancelled = Runnable { ran += "cancelled" }

    mainThread.executeDelayed({ ran += "delayed" }, 1_000)
    mainThread.executeDelayed(cancelled, 500)
    mainThread.cancel(cancelled)

    mainLooper.idleFor(Duration.ofMillis(999))
    assertEquals(emptyList<String>(), ran)
    // Worked timing: the delayed task is due at 1000 ms. After 999 ms nothing has run, and the
    // last 1 ms releases it. The task cancelled before its 500 ms mark never runs.
    mainLooper.idleFor(Duration.ofMillis(1))
    assertEquals(listOf("delayed"), ran)
  }

  @Test fun aStoppedExecutorDropsTheWorkItStillHadAndTakesNoMore() {
    val executor = Executors.stoppableMainThreadExecutor()
    val ran = mutableListOf<String>()

    executor.execute { ran += "queued" }
    executor.stop()
    executor.execute { ran += "after stop" }
    // Neither the task queued before stop nor the one after it runs when the looper is idled.
    mainLooper.idle()

    assertEquals(emptyList<String>(), ran)
  }

  @Test fun theLegacyMainSchedulerRunsAtOnceOnTheMainThreadAndPostsFromOthers() {
    @Suppress("DEPRECATION")
    val scheduler = Rx2SchedulerModule.provideLegacyMainScheduler()

    val onMain = Observable.just(1).observeOn(scheduler).map { Thread.currentThread() }.test()
    // Subscribed on the main thread, the value passes through at once, before any looper idle.
    onMain.assertValue(Looper.getMainLooper().thread)

    val fromOther = Observable.just(1).subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(scheduler).map { Thread.currentThread() }.test()
    // The value is now emitted on an io thread, so the scheduler posts it to the main looper.
    // Waiting 200 ms shows that nothing arrives until the looper is idled.
    fromOther.awaitCount(1, {}, 200)
    fromOther.assertNoValues()
    mainLooper.idle()
    assertSame(Looper.getMainLooper().thread, fromOther.values().single())
  }
}
