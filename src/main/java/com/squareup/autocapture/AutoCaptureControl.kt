package com.squareup.autocapture

import com.squareup.badbus.BadBus
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.RequiresAuthorization
import com.squareup.thread.executor.MainThread
import javax.inject.Inject

/**
 * Captures an authorized payment whose buyer has walked away: each buyer interaction restarts the
 * quick timer, and when it runs out [PerformAutoCapture] is posted. Capturing stops it.
 */
@SingleIn(LoggedInScope::class)
class AutoCaptureControl @Inject constructor(
  private val timer: AutoCaptureControlTimer,
  private val bus: BadBus,
  private val mainThread: MainThread
) {
  private val performAutoCapture = Runnable { bus.post(PerformAutoCapture()) }

  fun restartQuickTimer(payment: RequiresAuthorization) {
    stop()
    if (payment.hasRequestedAuthorization()) {
      mainThread.executeDelayed(performAutoCapture, timer.quickTimeoutMillis)
    }
  }

  fun stop() {
    mainThread.cancel(performAutoCapture)
  }
}
