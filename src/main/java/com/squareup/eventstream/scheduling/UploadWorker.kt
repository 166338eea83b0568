/*
 * Runs one WorkManager upload pass as a coroutine. doWork reads the hold switch, calls the batch
 * uploader on the injected dispatcher, and maps the three-valued upload outcome onto WorkManager's
 * success, retry or failure result. While events are held it asks for a retry instead of
 * uploading.
 */
package com.squareup.eventstream.scheduling

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.squareup.eventstream.BatchUploader
import com.squareup.eventstream.BatchUploader.UploadResult
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.scheduling.WorkScheduler.Companion.LOG_CLIENT_ID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow

/**
 * WorkManager invokes this with our specified criteria; the upload itself runs on [dispatcher].
 */
internal class UploadWorker(
  appContext: Context,
  parameters: WorkerParameters,
  private val dispatcher: CoroutineDispatcher,
  private val batchUploader: BatchUploader,
  private val holdEvents: StateFlow<Boolean>,
  private val logger: EventStreamLog = EventStreamLog.NONE
) : CoroutineWorker(appContext, parameters) {

  /**
   * Used only in log messages; it is null when the request's input data carries no client id.
   */
  private val logClientId: String? = parameters.inputData.getString(LOG_CLIENT_ID)

  override suspend fun doWork(): Result {
    logger.log("Doing UploadWorker work for ${logClientId}. Should hold events? ${holdEvents.value}")
    return withContext(dispatcher) {
      val uploadResult = if (!holdEvents.value) {
        batchUploader.upload()
      } else {
        logger.log("ES $logClientId: Holding off uploading events because of debug switch.")
        // A retry rather than a success, so WorkManager reschedules the request and the events
        // stay queued until the switch is released.
        UploadResult.RETRY
      }

      uploadResult.asWorkResult()
    }
  }

  private fun UploadResult.asWorkResult(): Result =
    when (this) {
      UploadResult.SUCCESS -> Result.success()
      UploadResult.RETRY -> Result.retry()
      UploadResult.FAILURE -> Result.failure()
    }
}
