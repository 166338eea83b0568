package com.squareup.thread.executor

import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps track of the stoppable executors the app creates, without keeping them alive.
 */
object ExecutorRegistry {
  private val executors: MutableSet<StoppableSerialExecutor> =
    Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

  /** Adds [executor] to the registry and returns it. */
  @JvmStatic fun register(executor: StoppableSerialExecutor): StoppableSerialExecutor {
    executors.add(executor)
    return executor
  }
}
