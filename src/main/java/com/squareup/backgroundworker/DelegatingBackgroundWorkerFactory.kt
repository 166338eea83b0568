package com.squareup.backgroundworker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Lazy
import javax.inject.Inject

/**
 * A [WorkerFactory] that asks each injected [WorkerFactory] in turn and returns the
 * first [ListenableWorker] one of them creates, or null if none of them can.
 */
@SingleIn(AppScope::class)
class DelegatingBackgroundWorkerFactory @Inject constructor(
  private val workerFactorySet: Lazy<Set<WorkerFactory>>,
) : WorkerFactory() {

  /**
   * The sequence is lazy, so factories after the first non-null result are never asked. The set is
   * resolved on the first call, and the first match follows its iteration order.
   */
  override fun createWorker(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters
  ): ListenableWorker? = workerFactorySet.get()
    .asSequence()
    .mapNotNull { workerFactory ->
      workerFactory.createWorker(
        appContext,
        workerClassName,
        workerParameters
      )
    }
    .firstOrNull()
}
