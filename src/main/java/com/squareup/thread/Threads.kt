/*
 * Builds named ThreadFactory instances whose threads run an optional hook before their Runnable,
 * each on the new thread itself.
 */
package com.squareup.thread

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

object Threads {
  const val SQUARE_THREAD_NAME_PREFIX = "Sq-"

  @JvmStatic
  fun backgroundThreadFactory(threadName: String): ThreadFactory {
    // The priority is set from inside the new thread, so it applies to that thread and not the
    // caller.
    return namedThreadFactory(threadName) {
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
    }
  }

  @JvmStatic
  @JvmOverloads
  fun namedThreadFactory(
    threadName: String,
    preRun: (() -> Unit)? = null
  ): ThreadFactory {
    return object : ThreadFactory {
      /**
       * The counter is per factory and starts at 0: namedThreadFactory("Disk") yields Sq-Disk-0,
       * then Sq-Disk-1.
       */
      private val threadCounter = AtomicInteger()
      override fun newThread(runnable: Runnable): Thread {
        // Threads are returned unstarted and non-daemon; the caller starts them.
        return thread(
            start = false,
            isDaemon = false,
            name = "$SQUARE_THREAD_NAME_PREFIX$threadName-${threadCounter.andIncrement}",
            block = {
              preRun?.invoke()
              runnable.run()
            }
        )
      }
    }
  }
}
