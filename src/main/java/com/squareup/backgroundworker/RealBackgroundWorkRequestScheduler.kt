/*
 * Builds WorkManager requests from BackgroundWorkRequestParams. It turns the KClass into its Java
 * class and passes every duration in milliseconds. Nothing is enqueued here.
 */
package com.squareup.backgroundworker

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SingleIn(AppScope::class)
class RealBackgroundWorkRequestScheduler @Inject constructor() : BackgroundWorkRequestScheduler {

  override fun createOneTimeRequest(
    requestParams: BackgroundWorkRequestParams.OneTimeWorkRequestParams
  ): OneTimeWorkRequest {
    return OneTimeWorkRequest.Builder(requestParams.worker.java)
      .addTag(requestParams.tag)
      .setInitialDelay(requestParams.initialDelayMs, TimeUnit.MILLISECONDS)
      .setInputData(requestParams.data)
      .build()
  }

  override fun createPeriodicRequest(
    requestParams: BackgroundWorkRequestParams.PeriodicRequestParams
  ): PeriodicWorkRequest {
    // minIntervalMs is the repeat interval, and flexIntervalMs is the window at the end of each
    // interval in which a run may start. For example, 3,600,000 and 900,000 allow a run in the
    // last 15 minutes of each hour.
    return PeriodicWorkRequest.Builder(
      requestParams.worker.java,
      requestParams.minIntervalMs,
      TimeUnit.MILLISECONDS,
      requestParams.flexIntervalMs,
      TimeUnit.MILLISECONDS
    )
      .addTag(requestParams.tag)
      .setInputData(requestParams.data)
      .build()
  }
}
