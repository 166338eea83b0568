package com.squareup.logging

import android.util.Log

/**
 * Static access to the app's [RemoteLogger]. Until one is installed, warnings only go to logcat.
 */
object RemoteLog {
  private object LogcatRemoteLogger : RemoteLogger {
    override fun w(throwable: Throwable) {
      w(throwable, null)
    }

    override fun w(
      throwable: Throwable,
      message: String?
    ) {
      Log.w("RemoteLog", message, throwable)
    }
  }

  @Volatile private var logger: RemoteLogger = LogcatRemoteLogger

  /** Sends every later warning to [logger]. */
  @JvmStatic fun install(logger: RemoteLogger) {
    this.logger = logger
  }

  @JvmStatic fun w(throwable: Throwable) {
    logger.w(throwable)
  }

  @JvmStatic fun w(
    throwable: Throwable,
    message: String?
  ) {
    logger.w(throwable, message)
  }
}
