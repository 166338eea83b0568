package com.squareup.crashnado

import android.app.Application
import java.io.File

/**
 * Installs the native crash handler of the `crashnado` library, which writes a mini dump of each
 * native crash under the app's files. Dumps left by earlier runs are reported, then deleted.
 */
class RealCrashnado(
  application: Application,
  private val reporter: CrashnadoReporter
) : Crashnado {
  private val dumpDirectory = File(application.filesDir, "crashnado")
  private val installed: Boolean = install()

  private fun install(): Boolean {
    reportPreviousCrashes()
    return try {
      System.loadLibrary("crashnado")
      dumpDirectory.mkdirs()
      nativeInstall(dumpDirectory.absolutePath)
      reporter.logCrashnadoState("installed")
      true
    } catch (error: Throwable) {
      reporter.failedToInstall(error)
      false
    }
  }

  private fun reportPreviousCrashes() {
    val dumps = dumpDirectory.listFiles() ?: return
    for (dump in dumps) {
      reporter.reportCrash(NativeCrashException("Native crash: ${dump.name}"), dump.readText())
      dump.delete()
    }
  }

  override fun prepareStack() {
    if (!installed) {
      reporter.preparingIllegalStack(Thread.currentThread().name)
      return
    }
    nativePrepareStack()
  }

  private external fun nativeInstall(dumpDirectory: String)

  private external fun nativePrepareStack()

  /** Stands for a native crash of an earlier run in the report. */
  class NativeCrashException(message: String) : RuntimeException(message)
}
