package com.squareup.perf

import com.squareup.analytics.Analytics
import com.squareup.crash.CrashAdditionalLogger
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Non-fatal logger that records an app start event. The event is sent if a crash happens before its
 * timeout, or if one hasn't occurred by then. If the app start could not be properly measured,
 * an error event is sent instead. Ensures that only one of these kinds of events is recorded.
 */
@SingleIn(AppScope::class)
class SendAppStartToAnalytics @Inject constructor(
  private val appStartProvider: Provider<AppStart>,
  private val analytics: Analytics,
  private val mainThread: MainThread
) : CrashAdditionalLogger, Scoped {

  private val wasAppEventSent = AtomicBoolean(false)

  private val logAppStartEvent = Runnable {
    // getAndSet makes the delayed send and the crash path exclusive. Whichever runs first logs the
    // event, and the other returns without logging.
    if (wasAppEventSent.getAndSet(true)) return@Runnable
    analytics.logEvent(
        when (val appStart = appStartProvider.get()) {
          is AppStart.AppStartData -> AppStartEvent(appStart)
          is AppStart.NoAppStartData -> NoAppStartDataErrorEvent(appStart.reason)
        }
    )
  }

  override fun onEnterScope(scope: MortarScope) {
    analytics.logEvent(FirstEvent())

    // Runs once on the main thread after 60 000 ms, and logs nothing if a crash already sent the
    // event.
    mainThread.executeDelayed(logAppStartEvent, SEND_APP_START_EVENT_DELAY_MILLIS)
  }

  override fun addLogs(throwable: Throwable) {
    // Shares the flag with the delayed send, so a crash after the timeout adds no second event.
    // The extra true marks events logged at crash time.
    if (wasAppEventSent.getAndSet(true)) return

    analytics.logEvent(
        when (val appStart = appStartProvider.get()) {
          is AppStart.AppStartData -> AppStartEvent(appStart, true)
          is AppStart.NoAppStartData -> NoAppStartDataErrorEvent(appStart.reason, true)
        }
    )
  }

  override fun onExitScope() {
    // no-op
  }

  companion object {
    /**
     * 60 × 1000 = 60 000 ms.
     */
    private const val SEND_APP_START_EVENT_DELAY_MILLIS = 60L * 1000 // 60 seconds
  }
}
