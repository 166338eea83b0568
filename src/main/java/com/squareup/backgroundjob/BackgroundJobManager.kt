package com.squareup.backgroundjob

import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobRequest

/**
 * Runs work in the background, when its conditions are met, even after the app has gone: a
 * scheduled [JobRequest] is run by the [JobCreator] that knows its tag.
 */
interface BackgroundJobManager {
  fun addJobCreator(jobCreator: JobCreator)

  fun removeJobCreator(jobCreator: JobCreator)

  /** Schedules [request]; returns its job id. */
  fun schedule(request: JobRequest): Int

  /** Cancels the pending and running jobs of [tag]; returns how many there were. */
  fun cancelAllForTag(tag: String): Int
}
