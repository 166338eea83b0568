package com.squareup.eventstream.scheduling

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.squareup.eventstream.scheduling.WorkScheduler.Companion.LOG_CLIENT_ID
import com.squareup.eventstream.scheduling.WorkScheduler.Companion.WORKER_CLASS_NAME

/**
 * This worker is a thin wrapper around the true upload worker. It delegates all work to the
 * "real" worker (which uploads events). It acts as a kind of proxy, letting us create
 * different workers with different types and parameters from a single entry point.
 */
public class EventstreamRouterWorker(
  appContext: Context,
  parameters: WorkerParameters
) : ListenableWorker(appContext, parameters) {

  /**
   * Factories must be registered before WorkManager builds this worker, since the lookup happens
   * once at construction.
   */
  public companion object {
    /**
     * Store one worker factory per logClientId. This is where actual work of uploading events
     * happens; the EventstreamRouterWorker is just a proxy.
     */
    public val workerFactories: MutableMap<String, UploadWorkerFactory> = mutableMapOf()
  }

  /**
   * A missing class name becomes empty, which no UploadWorkerFactory matches.
   */
  private val workerClassName = parameters.inputData.getString(WORKER_CLASS_NAME).orEmpty()
  private val logClientId = parameters.inputData.getString(LOG_CLIENT_ID)
  /**
   * A missing logClientId, or one with no registered factory, leaves the delegate null and
   * startWork returns FailedWorkFuture.
   */
  private val delegateWorkerFactory: UploadWorkerFactory? = logClientId?.let { workerFactories[it] }

  private val delegateWorker: ListenableWorker? =
    delegateWorkerFactory?.createWorker(
      appContext = appContext, workerClassName = workerClassName, workerParameters = parameters
    )

  override fun startWork(): ListenableFuture<Result> =
    delegateWorker?.startWork() ?: FailedWorkFuture

  /**
   * Stopping is forwarded so the delegate sees cancellation too.
   */
  override fun onStopped() {
    super.onStopped()
    delegateWorker?.onStopped()
  }
}
