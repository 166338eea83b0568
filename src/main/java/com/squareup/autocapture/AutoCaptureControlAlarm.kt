package com.squareup.autocapture

import com.squareup.backgroundjob.BackgroundJobManager

/**
 * The alarm that runs [AutoCaptureJob] when the slow timeout has passed, even when the app has
 * gone to the background or its process has died in the meantime.
 */
enum class AutoCaptureControlAlarm {
  REAL_AUTO_CAPTURE_CONTROL_ALARM;

  fun set(jobManager: BackgroundJobManager, delayMs: Long) {
    cancel(jobManager)
    jobManager.schedule(AutoCaptureJob.request(delayMs))
  }

  fun cancel(jobManager: BackgroundJobManager) {
    jobManager.cancelAllForTag(AutoCaptureJob.TAG)
  }
}
