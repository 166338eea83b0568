/*
 * Declares the logging contract and holds the one logger in use across the process. logger starts
 * as NoLog, whose isLoggable is always false, so log calls that check it first do nothing until
 * install runs. install sets a logger under a lock and refuses a second one until uninstall
 * restores NoLog.
 */
package com.squareup.logcat

import com.squareup.logcat.LogPriority.DEBUG

interface LogcatLogger {
  fun isLoggable(priority: LogPriority): Boolean

  fun log(
    priority: LogPriority,
    tag: String,
    message: String
  )

  private object NoLog : LogcatLogger {
    override fun isLoggable(priority: LogPriority) = false

    override fun log(
      priority: LogPriority,
      tag: String,
      message: String
    ) {
      throw IllegalStateException("Should never receive any log")
    }
  }

  companion object {
    @Volatile
    var logger: LogcatLogger = NoLog
      private set

    @Volatile
    private var installed: Throwable? = null

    @JvmStatic
    fun install(logger: LogcatLogger) {
      val loggerClassName = logger.toString()
      synchronized(LogcatLogger) {
        // The stored installed exception becomes the cause, so the error shows where the first
        // install happened.
        if (LogcatLogger.logger != NoLog) {
          throw IllegalStateException(
              "Cannot install $loggerClassName, already installed (see exception cause)",
              installed
          )
        }
        installed = RuntimeException("$loggerClassName first installed here")
        LogcatLogger.logger = logger
      }
      val priority = DEBUG
      val currentLogger = LogcatLogger.logger
      if (currentLogger.isLoggable(priority)) {
        currentLogger.log(priority, classSimpleName(this), "$loggerClassName installed")
      }
    }

    @JvmStatic
    fun uninstall() {
      synchronized(LogcatLogger) {
        installed = null
        LogcatLogger.logger = NoLog
      }
    }
  }
}
