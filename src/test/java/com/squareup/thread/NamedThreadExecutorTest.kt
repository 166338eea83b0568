/*
 * Checks that a stoppable named-thread executor runs work on a thread with the given name, and
 * that stop() ends that thread.
 */
package com.squareup.thread

import android.os.Process.THREAD_PRIORITY_BACKGROUND
import com.squareup.thread.executor.Executors
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NamedThreadExecutorTest {
  @Test fun workRunsOnTheNamedThreadUntilTheExecutorIsStopped() {
    val executor = Executors.stoppableNamedThreadExecutor("AutoCapture", THREAD_PRIORITY_BACKGROUND, true)
    lateinit var thread: Thread
    val ran = CountDownLatch(1)

    executor.execute {
      // Captured on the executor's thread and read only after the latch, which makes the write
      // visible here.
      thread = Thread.currentThread()
      ran.countDown()
    }
    assertTrue(ran.await(5, SECONDS))
    assertEquals("AutoCapture", thread.name)

    executor.stop()
    // join waits at most five seconds; a thread still alive after that fails the next check.
    thread.join(5_000)
    assertFalse(thread.isAlive)
  }
}
