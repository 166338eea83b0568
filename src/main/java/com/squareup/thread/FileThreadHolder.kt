package com.squareup.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.enforcer.ThreadEnforcer
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Holds the file IO [HandlerThread] together with an [Executor] and a [ThreadEnforcer] for it.
 * The thread runs at `Process.THREAD_PRIORITY_URGENT_DISPLAY`.
 */
@SingleIn(AppScope::class)
internal class FileThreadHolder @Inject constructor() {
  /**
   * The thread is started in init, before anything reads it from this holder.
   */
  val handlerThread: HandlerThread

  private val handler: Handler

  val executor: Executor

  val enforcer: ThreadEnforcer

  init {
    handlerThread = HandlerThread("Sq--FileIO", Process.THREAD_PRIORITY_URGENT_DISPLAY)
    // Start before reading the looper; an unstarted HandlerThread has none to hand to the Handler.
    handlerThread.start()

    handler = Handler(handlerThread.looper)
    executor = Executor(handler::post)

    enforcer = ThreadEnforcer { handlerThread }
  }
}
