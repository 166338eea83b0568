package com.squareup.queue.redundant

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PREFER_SQLITE_CAPTURES_QUEUE
import com.squareup.thread.executor.MainThread
import javax.inject.Inject
import shadow.mortar.MortarScope

/**
 * Keeps the SQLite copy of the pending captures queue like its tape file. Once captures are kept
 * in SQLite alone and the tape file is empty, there is nothing left to conform.
 */
@SingleIn(LoggedInScope::class)
class PendingCapturesQueueConformer @Inject constructor(
  private val features: Features,
  private val queue: RedundantRetrofitQueue,
  listener: QueueConformer.TapeQueueListener<RetrofitTask<*>>,
  mainThread: MainThread,
  corruptQueueRecorder: CorruptQueueRecorder
) : RetrofitQueueConformer(queue, listener, mainThread, corruptQueueRecorder) {
  override val queueName = "pending captures"

  override fun onEnterScope(scope: MortarScope) {
    if (features.isEnabled(PREFER_SQLITE_CAPTURES_QUEUE) && queue.size() == 0) return
    super.onEnterScope(scope)
  }
}
