/*
 * Tests RealCrashnado against a reporter that records each callback as a tagged string in
 * reported, so order and content can be compared as one list. Constructing RealCrashnado is
 * expected to do three things in order: report a dump file left under filesDir/crashnado as a
 * crash, delete that file, and then report an install failure, here UnsatisfiedLinkError.
 */
package com.squareup.crashnado

import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealCrashnadoTest {
  private val application = RuntimeEnvironment.getApplication()
  private val reported = mutableListOf<String>()
  private val reporter = object : CrashnadoReporter {
    override fun logCrashnadoState(message: String) {
      reported += "state $message"
    }

    override fun reportCrash(
      throwable: Throwable,
      miniDump: String
    ) {
      reported += "crash $miniDump"
    }

    override fun failedToInstall(error: Throwable) {
      reported += "failed ${error.javaClass.simpleName}"
    }

    override fun preparingIllegalStack(threadName: String) {
      reported += "illegal stack $threadName"
    }
  }

  @Test fun dumpsOfAnEarlierRunAreReportedOnceAndAMissingLibraryIsReported() {
    val dump = File(application.filesDir, "crashnado/1.dmp")
    dump.parentFile!!.mkdirs()
    dump.writeText("mini dump")

    RealCrashnado(application, reporter)

    assertEquals(listOf("crash mini dump", "failed UnsatisfiedLinkError"), reported)
    assertFalse(dump.exists())
  }

  @Test fun preparingAStackWithoutCrashnadoIsReportedAndSkipped() {
    val crashnado = RealCrashnado(application, reporter)

    // When the install has failed, prepareStack is expected to report the current thread's name
    // through preparingIllegalStack.
    crashnado.prepareStack()

    assertEquals("illegal stack ${Thread.currentThread().name}", reported.last())
  }
}
