/*
 * Provides a main-thread executor that posts work to a Handler on the Android main looper, passing
 * shouldStopAllTasks as false. Instances come only from create, which registers each one in
 * ExecutorRegistry.
 */
package com.squareup.thread

import android.os.Handler
import android.os.Looper
import com.squareup.thread.executor.ExecutorRegistry
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.StoppableHandlerExecutor

class AndroidMainThread private constructor() : StoppableHandlerExecutor(
  Handler(Looper.getMainLooper()),
  shouldStopAllTasks = false
), MainThread {

  companion object {
    /**
     * The cast narrows the type that register returns back to AndroidMainThread.
     */
    @JvmStatic fun create(): AndroidMainThread =
      ExecutorRegistry.register(AndroidMainThread()) as AndroidMainThread
  }
}
