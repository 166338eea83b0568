package com.squareup.cardreaders.reverse

import com.squareup.thread.executor.MainThread

/** A main thread that runs nothing: the legacy payment feature of a v2 reader posts no work. */
internal class NoOpMainThread : MainThread {
  override fun execute(command: Runnable) = Unit

  override fun executeDelayed(
    runnable: Runnable,
    delayMillis: Long
  ) = Unit

  override fun cancel(runnable: Runnable) = Unit
}
