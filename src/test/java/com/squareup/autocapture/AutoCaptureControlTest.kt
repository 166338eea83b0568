/*
 * Checks when AutoCaptureControl posts PerformAutoCapture on the bus. It uses a quick timeout that
 * each restart renews, a slow timeout that restarts cannot extend, and sends no capture after
 * stop. A hand-driven executor stands in for time, the main-thread executor runs work at once, and
 * a fake job manager keeps scheduled job tags. With these the test can see the background job
 * added on start and gone after a capture or a stop.
 */
package com.squareup.autocapture

import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.badbus.BadBus
import com.squareup.payment.RequiresAuthorization
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.StoppableSerialExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoCaptureControlTest {
  /** Runs the delayed work when [advance] passes its time. */
  private val executor = object : StoppableSerialExecutor {
    // Simulated clock in milliseconds; only advance moves it forward.
    var now = 0L
    val pending = mutableListOf<Pair<Long, Runnable>>()
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) {
      // Stores the absolute due time: at now 0, a delay of 300000 ms is due at 300000.
      pending += now + delayMillis to runnable
    }
    override fun cancel(runnable: Runnable) {
      pending.removeAll { it.second === runnable }
    }
    override fun stop() = pending.clear()
    fun advance(ms: Long) {
      now += ms
      // Due entries are filtered into a new list first, so pending is not modified while it is
      // being iterated.
      pending.filter { it.first <= now }.forEach { pending.remove(it); it.second.run() }
    }
  }
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = Unit
    override fun cancel(runnable: Runnable) = Unit
  }
  private val scheduled = mutableListOf<String>()
  private val jobManager = object : BackgroundJobManager {
    override fun addJobCreator(jobCreator: JobCreator) = Unit
    override fun removeJobCreator(jobCreator: JobCreator) = Unit
    override fun schedule(request: JobRequest): Int = scheduled.add(request.tag).let { 1 }
    override fun cancelAllForTag(tag: String): Int = scheduled.count { it == tag }.also { scheduled.remove(tag) }
  }
  /**
   * Creating the job library's instance first lets AutoCaptureControl build job requests.
   */
  init {
    // Job requests are built against the job library's instance.
    JobManager.create(RuntimeEnvironment.getApplication())
  }
  private val bus = BadBus()
  private val captures = bus.events(PerformAutoCapture::class.java).test()
  private val payment = object : RequiresAuthorization {
    override fun hasRequestedAuthorization() = true
    override fun cancel(reason: CancelBillRequest.CancelBillType) = Unit
    override fun canAutoCapture() = true
    override fun getTotal(): Money = Money(100L, CurrencyCode.USD)
  }
  private val control = AutoCaptureControl(
      AutoCaptureControlTimer.REAL, AutoCaptureControlAlarm.REAL_AUTO_CAPTURE_CONTROL_ALARM,
      jobManager, executor, mainThread, bus
  )

  @Test fun capturesWhenTheBuyerIsIdleOrTheSlowTimeoutPassesAndNotAfterStop() {
    control.start(payment)
    assertEquals(listOf(AutoCaptureJob.TAG), scheduled)
    // Each tap gives the buyer the quick timeout again, until the slow one runs out.
    repeat(7) { executor.advance(4 * 60_000); control.restartQuickTimer(payment) }
    captures.assertNoValues()
    // Two more minutes, 30 in all, fire the slow timeout despite the taps, and the background job
    // is cancelled.
    executor.advance(2 * 60_000)
    captures.assertValueCount(1)
    assertEquals(emptyList<String>(), scheduled)

    control.start(payment)
    // Without any restart, five idle minutes are enough to capture.
    executor.advance(5 * 60_000)
    captures.assertValueCount(2)

    control.start(payment)
    control.stop()
    // After stop, even an hour of simulated time produces no capture, and no job stays scheduled.
    executor.advance(60 * 60_000)
    captures.assertValueCount(2)
    assertEquals(emptyList<String>(), scheduled)
  }
}
