package com.squareup.autocapture

import com.squareup.badbus.BadBus
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.RequiresAuthorization
import javax.inject.Inject

/**
 * Captures an authorized payment the buyer walked away from: once the payment has waited the quick
 * timeout with nobody touching the screen, [PerformAutoCapture] is posted for the buyer flow.
 */
@SingleIn(LoggedInScope::class)
class AutoCaptureControl @Inject constructor(
  private val bus: BadBus,
  private val timer: AutoCaptureControlTimer
) {
  private val onTimeout = Runnable { bus.post(PerformAutoCapture()) }

  /** Someone is at the payment: its timeout starts over, if it asked for authorization yet. */
  fun restartQuickTimer(payment: RequiresAuthorization) {
    if (payment.hasRequestedAuthorization()) timer.startQuickTimer(onTimeout) else stop()
  }

  /** The payment was captured or dropped: nothing is to be captured for it any more. */
  fun stop() = timer.stop(onTimeout)
}
