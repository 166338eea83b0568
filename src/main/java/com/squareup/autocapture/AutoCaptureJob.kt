package com.squareup.autocapture

import android.app.Application
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.squareup.account.FileBackedAuthenticator
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager
import com.squareup.badbus.BadBus
import com.squareup.payment.AutoVoid
import com.squareup.payment.Transaction
import com.squareup.thread.executor.MainThread
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Runs when the auto-capture alarm goes off. A payment still waiting in this process is captured
 * as the timers would capture it; an authorization left by a process that has gone is voided,
 * since its payment can't be captured any more.
 */
class AutoCaptureJob @Inject constructor(
  private val context: Application,
  private val mainThread: MainThread,
  private val bus: BadBus,
  private val notificationManager: BackgroundJobNotificationManager,
  private val autoCaptureControl: AutoCaptureControl,
  private val autoVoid: AutoVoid,
  private val transaction: Transaction,
  private val authenticator: FileBackedAuthenticator
) : Job() {
  override fun onRunJob(params: Params): Result {
    notificationManager.showNotification(TAG)
    try {
      val done = CountDownLatch(1)
      mainThread.execute {
        try {
          if (authenticator.isLoggedIn()) captureOrVoid()
        } finally {
          done.countDown()
        }
      }
      return if (done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) Result.SUCCESS else Result.RESCHEDULE
    } finally {
      notificationManager.hideNotification(TAG)
    }
  }

  private fun captureOrVoid() {
    if (transaction.hasUncapturedAuth()) {
      autoCaptureControl.stop()
      bus.post(PerformAutoCapture())
    } else {
      autoVoid.voidDanglingAuthAfterCrash("AutoCaptureJob in ${context.packageName}")
    }
  }

  companion object {
    const val TAG = "auto-capture"
    private const val TIMEOUT_SECONDS = 30L

    fun request(delayMs: Long): JobRequest = JobRequest.Builder(TAG)
        .setExact(delayMs)
        .build()
  }
}
