/*
 * Builds the file-thread pieces from one FileThreadHolder: the provided thread, an executor, and
 * an Rx scheduler and a coroutine dispatcher over that executor, plus a thread enforcer. The tests
 * check that all of them resolve to that one thread and that executor work runs in the order it
 * was submitted. The holder is made once per test instance, so every piece a test uses shares it.
 */
package com.squareup.thread

import io.reactivex.Single
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileThreadTest {
  private val holder = FileThreadHolder_Factory.newInstance()
  private val fileThread = FileThreadModule.provideFileHandlerThread(holder)
  private val executor = FileThreadExecutorModule.provideFileThreadExecutor(holder)

  @Test fun fileWorkRunsInOrderOnTheFileThread() {
    // The list is synchronized because tasks append to it on the file thread while the test thread
    // reads it afterwards.
    val ran = Collections.synchronizedList(mutableListOf<Pair<Int, Thread>>())
    val done = CountDownLatch(3)

    for (i in 1..3) {
      executor.execute {
        ran += i to Thread.currentThread()
        done.countDown()
      }
    }

    // The five-second bound makes a stuck file thread fail the test instead of hanging it.
    assertTrue(done.await(5, SECONDS))
    // Tasks submitted as 1, 2, 3 ran as 1, 2, 3, which shows one thread taking work first in,
    // first out.
    assertEquals(listOf(1, 2, 3), ran.map { it.first })
    assertTrue(ran.all { it.second === fileThread })
    assertEquals("Sq--FileIO", fileThread.name)
  }

  @Test fun theFileSchedulerAndDispatcherRunOnTheFileThread() {
    val scheduler = Rx2FileScheduler_Factory.newInstance(executor).file
    val dispatcher = CoroutineFileDispatcher_Factory.newInstance(executor).file

    // blockingGet holds the test thread until the callable has run on the scheduler's thread.
    val schedulerThread = Single.fromCallable { Thread.currentThread() }
      .subscribeOn(scheduler)
      .blockingGet()
    val dispatcherThread = runBlocking { withContext(dispatcher) { Thread.currentThread() } }

    assertSame(fileThread, schedulerThread)
    assertSame(fileThread, dispatcherThread)
  }

  @Test fun theFileThreadEnforcerPassesOnlyOnTheFileThread() {
    val enforcer = FileThreadModule.provideFilethreadEnforcer(holder)
    var onFileThread = false
    val done = CountDownLatch(1)

    executor.execute {
      // This is written on the file thread. The latch's countDown and await make the write visible
      // to the test thread.
      onFileThread = enforcer.isTargetThread
      done.countDown()
    }

    assertTrue(done.await(5, SECONDS))
    assertTrue(onFileThread)
    // The test thread is not the file thread, so the same enforcer reports false here.
    assertFalse(enforcer.isTargetThread)
  }
}
