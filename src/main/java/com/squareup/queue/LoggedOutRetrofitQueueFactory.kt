package com.squareup.queue

import com.squareup.analytics.Analytics
import com.squareup.queue.log.QueueUsageEvent.Companion.withTapeQueue
import com.squareup.queue.retrofit.QueueCache
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.retrofit.RetrofitTaskQueue
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import java.io.File
import javax.inject.Inject
import shadow.com.squareup.tape.FileObjectQueue
import shadow.com.squareup.tape.TaskInjector

/**
 * Opens the tape queue of tasks kept while nobody is logged in, such as forwarding the payments
 * stored offline; its tasks are injected by the app-wide injector.
 */
class LoggedOutRetrofitQueueFactory @Inject constructor(
  private val taskInjector: TaskInjector<RetrofitTask<*>>,
  private val converter: FileObjectQueue.Converter<RetrofitTask<*>>,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val analytics: Analytics
) : QueueCache.QueueFactory<RetrofitQueue> {
  override fun open(file: File): RetrofitQueue {
    mainThreadEnforcer.confine()
    @Suppress("UNCHECKED_CAST")
    val queue = RetrofitTaskQueue(
        FileObjectQueue(file, converter) as FileObjectQueue<RetrofitTask<*>>,
        taskInjector
    )
    return queue.withTapeQueue(LoggedOutRetrofitQueueFactory::class.java, analytics, false)
  }
}
