/*
 * Builds UploadWorker instances for exactly one log client. createWorker answers only requests
 * whose input data carries this factory's logClientId and whose class name is UploadWorker's, and
 * it hands each worker the shared uploader, hold switch, logger and dispatcher. For anything else
 * it returns null, and the router worker then answers with a failed future.
 */
package com.squareup.eventstream.scheduling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.squareup.eventstream.BatchUploader
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.scheduling.WorkScheduler.Companion.LOG_CLIENT_ID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

public class UploadWorkerFactory(
  private val batchUploader: BatchUploader,
  private val holdEvents: StateFlow<Boolean>,
  private val logger: EventStreamLog = EventStreamLog.NONE,
  public val workDispatcher: CoroutineDispatcher,
  public val logClientId: String
) : WorkerFactory() {
  override fun createWorker(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters,
  ): ListenableWorker? {
    val id = workerParameters.inputData.getString(LOG_CLIENT_ID)
    // A missing id or another client's id means the request is not ours, so a factory for client
    // "a" declines input tagged "b".
    if (logClientId != id) return null

    return when (workerClassName) {
      UploadWorker::class.qualifiedName -> {
        UploadWorker(
          appContext = appContext,
          parameters = workerParameters,
          dispatcher = workDispatcher,
          batchUploader = batchUploader,
          holdEvents = holdEvents,
          logger = logger
        ).also {
          logger.log("UploadWorkerFactory for $logClientId has created UploadWorker with id: ${it.id}")
        }
      }
      else -> null
    }
  }
}
