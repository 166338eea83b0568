package com.squareup.thread.executor

/**
 * A [SerialExecutor] that can be stopped when the scope that owns it ends. Once stopped it takes
 * no more work.
 */
interface StoppableSerialExecutor : SerialExecutor {
  fun stop()
}
