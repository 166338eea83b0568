/*
 * Schedules uploads by enqueueing a one-time WorkManager request for the router worker. The
 * request is tagged with UploadWorker's class name and this client's id so the router can pick the
 * matching factory, and it waits for a connected network.
 */
package com.squareup.eventstream.scheduling

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

public class WorkScheduler(
  applicationContext: Context,
  private val workManager: WorkManager = WorkManager.getInstance(applicationContext),
  private val logClientId: String
) : UploadScheduler {

  internal companion object {
    internal const val WORKER_CLASS_NAME = "WORKER_CLASS_NAME"
    internal const val LOG_CLIENT_ID = "LOG_CLIENT_ID"
  }

  override fun scheduleUpload() {
    val data = Data.Builder()
      .putString(WORKER_CLASS_NAME, UploadWorker::class.qualifiedName)
      .putString(LOG_CLIENT_ID, logClientId).build()

    val networkConstraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()

    val uploadWork =
      OneTimeWorkRequest.Builder(EventstreamRouterWorker::class.java)
        .setConstraints(networkConstraints)
        .setInputData(data)
        .build()

    // A unique name per client with KEEP means that while an upload for this client is still
    // pending, repeated calls are ignored rather than stacking requests.
    workManager.enqueueUniqueWork(
      "$logClientId-Upload",
      ExistingWorkPolicy.KEEP,
      uploadWork
    )
  }

  override fun cleanup() {
    // noop
  }
}
