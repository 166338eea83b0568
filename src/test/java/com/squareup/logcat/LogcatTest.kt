/*
 * Exercises the shared logger slot. The test logs before any logger is installed, then through one
 * that takes only INFO and above and records each call as "priority tag message". The default tag
 * is expected to be the calling class's simple name. The message lambda is expected not to run at
 * a refused priority. A second install is expected to throw, and the logger is uninstalled after
 * each test.
 */
package com.squareup.logcat

import com.squareup.logcat.LogPriority.DEBUG
import com.squareup.logcat.LogPriority.ERROR
import com.squareup.logcat.LogPriority.INFO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LogcatTest {
  private val logged = mutableListOf<String>()

  private val infoAndAbove = object : LogcatLogger {
    // Compares priorityInt values, so DEBUG is refused while INFO and ERROR pass.
    override fun isLoggable(priority: LogPriority) = priority.priorityInt >= INFO.priorityInt

    override fun log(
      priority: LogPriority,
      tag: String,
      message: String
    ) {
      logged += "$priority $tag $message"
    }
  }

  @After fun uninstall() {
    LogcatLogger.uninstall()
  }

  @Test fun messagesReachTheInstalledLoggerOnlyAtPrioritiesItTakes() {
    var built = 0
    logcat { "nobody listens" }
    LogcatLogger.install(infoAndAbove)

    logcat(priority = DEBUG) { built++; "too low" }
    logcat(priority = ERROR) { "failed" }
    logcat("Reader", INFO) { "attached" }

    // 0 shows the DEBUG lambda never ran.
    assertEquals(0, built)
    assertEquals(listOf("ERROR LogcatTest failed", "INFO Reader attached"), logged)
  }

  @Test(expected = IllegalStateException::class)
  fun installingASecondLoggerFails() {
    LogcatLogger.install(infoAndAbove)
    LogcatLogger.install(infoAndAbove)
  }
}
