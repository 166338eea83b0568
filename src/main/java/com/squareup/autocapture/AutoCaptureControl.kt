package com.squareup.autocapture

import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.badbus.BadEventSink
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.RequiresAuthorization
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.StoppableSerialExecutor
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Captures an authorized payment that waits too long for the buyer: once the quick timeout has
 * passed since the buyer's last tap, or the slow one since the authorization, it posts
 * [PerformAutoCapture] (the buyer flow captures the payment, or voids it when it can't). The
 * timers count down on the auto-capture executor; the alarm covers the app being in the
 * background.
 */
@SingleIn(LoggedInScope::class)
class AutoCaptureControl @Inject constructor(
  private val timer: AutoCaptureControlTimer,
  private val alarm: AutoCaptureControlAlarm,
  private val jobManager: BackgroundJobManager,
  @AutoCaptureExecutor private val executor: StoppableSerialExecutor,
  private val mainThread: MainThread,
  private val bus: BadEventSink
) : Scoped {
  private val quickTimeout = Runnable { onTimeout() }
  private val slowTimeout = Runnable { onTimeout() }

  /** Read and written on the main thread. */
  private var running = false

  /** The payment has been authorized: the timers start. */
  fun start(payment: RequiresAuthorization) {
    if (running || !payment.hasRequestedAuthorization()) return
    running = true
    executor.executeDelayed(slowTimeout, timer.slowTimeoutMs)
    executor.executeDelayed(quickTimeout, timer.quickTimeoutMs)
    alarm.set(jobManager, timer.slowTimeoutMs)
  }

  /** The buyer did something: the quick timer counts from now. */
  fun restartQuickTimer(payment: RequiresAuthorization) {
    if (!payment.hasRequestedAuthorization()) {
      stop()
      return
    }
    if (!running) {
      start(payment)
      return
    }
    executor.cancel(quickTimeout)
    executor.executeDelayed(quickTimeout, timer.quickTimeoutMs)
  }

  /** The payment was captured or dropped. */
  fun stop() {
    if (!running) return
    running = false
    executor.cancel(quickTimeout)
    executor.cancel(slowTimeout)
    alarm.cancel(jobManager)
  }

  /** Captures the payment now. */
  fun performAutoCapture() {
    stop()
    bus.post(PerformAutoCapture())
  }

  private fun onTimeout() = mainThread.execute { if (running) performAutoCapture() }

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() {
    stop()
    executor.stop()
  }
}
