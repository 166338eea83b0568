/*
 * Warns through RemoteLog both before and after a RemoteLogger is installed. Only the warnings
 * made after install are expected to arrive, in order. The one-argument form is expected to arrive
 * with a null message.
 */
package com.squareup.logging

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteLogTest {
  @Test fun warningsGoToTheInstalledRemoteLogger() {
    val warnings = mutableListOf<Pair<Throwable, String?>>()
    val problem = IllegalStateException("bad state")
    RemoteLog.w(problem, "before install")

    RemoteLog.install(object : RemoteLogger {
      override fun w(throwable: Throwable) {
        // Forwards with a null message, so both overloads land in one list.
        w(throwable, null)
      }

      override fun w(
        throwable: Throwable,
        message: String?
      ) {
        warnings += throwable to message
      }
    })
    RemoteLog.w(problem)
    RemoteLog.w(problem, "parsing tip")

    assertEquals(listOf<Pair<Throwable, String?>>(problem to null, problem to "parsing tip"), warnings)
  }
}
