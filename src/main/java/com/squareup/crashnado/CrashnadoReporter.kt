package com.squareup.crashnado

/** Where [Crashnado] reports its state and the native crashes of earlier runs. */
interface CrashnadoReporter {
  fun logCrashnadoState(message: String)

  /** Reports a native crash of an earlier run, with its [miniDump]. */
  fun reportCrash(
    throwable: Throwable,
    miniDump: String
  )

  fun failedToInstall(error: Throwable)

  /** [Crashnado.prepareStack] was called on [threadName] while Crashnado is not installed. */
  fun preparingIllegalStack(threadName: String)
}
