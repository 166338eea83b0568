package com.squareup.log

import com.squareup.crash.Breadcrumb
import com.squareup.crash.CrashReporter
import com.squareup.logging.RemoteLogger
import javax.inject.Inject

/**
 * A remote logger that reports throwables to the crash reporter as warnings.
 */
class WarningRemoteLogger @Inject constructor(
  private val crashReporter: CrashReporter
) : RemoteLogger {

  override fun w(throwable: Throwable) {
    w(throwable, null)
  }

  override fun w(
    throwable: Throwable,
    message: String?
  ) {
    // The message is never attached to the report; it only shows up as a breadcrumb, and a null
    // message adds none.
    if (message != null) {
      Breadcrumb.drop("Called RemoteLog.w() with message: $message")
    }
    crashReporter.warningThrowable(throwable)
  }
}
