/*
 * Turns each kind of BackgroundWorkRequestParams into a built WorkManager request of the matching
 * type without enqueueing it. RealBackgroundWorkRequestScheduler implements it.
 */
package com.squareup.backgroundworker

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest

/**
 * Primary interface for generating Work requests
 */
interface BackgroundWorkRequestScheduler {

  fun createOneTimeRequest(requestParams: BackgroundWorkRequestParams.OneTimeWorkRequestParams): OneTimeWorkRequest
  fun createPeriodicRequest(requestParams: BackgroundWorkRequestParams.PeriodicRequestParams): PeriodicWorkRequest
}
