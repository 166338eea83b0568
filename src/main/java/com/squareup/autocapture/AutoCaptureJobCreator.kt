/*
 * Hooks AutoCaptureJob into the job manager for the life of a Mortar scope: entering adds this as
 * a creator, leaving removes it, and in between it answers only the auto-capture tag.
 */
package com.squareup.autocapture

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.squareup.backgroundjob.RealBackgroundJobManager
import javax.inject.Inject
import javax.inject.Provider
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** Makes the [AutoCaptureJob] for the alarm while a seller is logged in. */
class AutoCaptureJobCreator @Inject constructor(
  private val jobManager: RealBackgroundJobManager,
  private val jobProvider: Provider<AutoCaptureJob>
) : JobCreator, Scoped {
  override fun onEnterScope(scope: MortarScope) = jobManager.addJobCreator(this)

  override fun onExitScope() = jobManager.removeJobCreator(this)

  /**
   * Any other tag gives null; each match asks the provider for a job.
   */
  override fun create(tag: String): Job? = if (tag == AutoCaptureJob.TAG) jobProvider.get() else null
}
