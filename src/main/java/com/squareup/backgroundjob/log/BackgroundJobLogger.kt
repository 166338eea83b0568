package com.squareup.backgroundjob.log

import android.util.Log
import com.evernote.android.job.JobConfig
import com.evernote.android.job.util.JobLogger
import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * While its scope lives, reports the warnings and errors of the background job library to
 * analytics, such as a job that could not be scheduled.
 */
@SingleIn(AppScope::class)
class BackgroundJobLogger @Inject constructor(
  private val analytics: Analytics
) : Scoped, JobLogger {
  override fun onEnterScope(scope: MortarScope) {
    JobConfig.addLogger(this)
  }

  override fun onExitScope() {
    JobConfig.removeLogger(this)
  }

  override fun log(
    priority: Int,
    tag: String,
    message: String,
    t: Throwable?
  ) {
    if (priority < Log.WARN) return
    analytics.logEvent(BackgroundJobEvent(tag, message, t?.javaClass?.name))
  }

  /** A warning or error of the job library. */
  class BackgroundJobEvent(
    val job_library_tag: String,
    val message: String,
    val throwable: String?
  ) : EventStreamEvent(EventStream.Name.ERROR, "Background Job")
}
