package com.squareup.crash

import shadow.mortar.Scoped

/**
 * A crash reporting library client.
 */
interface CrashReporter : Scoped {
  /** Breadcrumbs to send with a crash. */
  val breadcrumbs: List<String>

  /** Reports a non-fatal [throwable] as a warning. */
  fun warningThrowable(throwable: Throwable)

  /** Reports a non-fatal [throwable] as a warning, with metadata added by [client]. */
  fun warningThrowableWithMetadata(
    throwable: Throwable,
    client: CrashMetadata.Client
  )

  /** Sends a crashnado minidump representation to the server. */
  fun crashnadoMiniDump(
    throwable: Throwable,
    src: String,
    miniDump: String
  )

  /** Reports a Java crash received from Bran. */
  fun remoteJavaCrashFromBran(throwable: Throwable)

  /** Sets the user identifier associated with subsequent crashes. */
  fun setUserIdentifier(token: String?)

  /**
   * Crashes with [throwable] on [thread], blocking until the crash has been reported.
   */
  fun crashThrowableBlocking(
    throwable: Throwable,
    thread: Thread,
    throwableMapper: (Throwable) -> Throwable
  )
}
