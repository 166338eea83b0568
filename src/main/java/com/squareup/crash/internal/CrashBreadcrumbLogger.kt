package com.squareup.crash.internal

import android.os.Looper
import shadow.timber.log.Timber

interface CrashBreadcrumbLogger {
  /** Add a breadcrumb before a crash event. */
  fun logBreadcrumb(
    message: String,
    metadata: Map<String, String>
  )

  companion object {
    /**
     * Default logger, which writes breadcrumbs to Timber. To change from the default,
     * call [install] on the main thread.
     */
    private val DEFAULT_LOGGER = object : CrashBreadcrumbLogger {
      override fun logBreadcrumb(
        message: String,
        metadata: Map<String, String>
      ) {
        Timber.tag("Breadcrumb")
            .i(message)
        // Each metadata entry is logged as its own indented line after the message.
        for ((key, value) in metadata) {
          Timber.tag("Breadcrumb")
              .i("    %s: %s", key, value)
        }
      }
    }

    // install and uninstall change this only on the main thread.
    internal var logger: CrashBreadcrumbLogger = DEFAULT_LOGGER

    fun uninstall() {
      requireMainThread()
      logger = DEFAULT_LOGGER
    }

    /** Installs a new [CrashBreadcrumbLogger] instance so breadcrumbs log elsewhere. */
    fun install(logger: CrashBreadcrumbLogger) {
      requireMainThread()
      // Only one install is allowed. Call uninstall first to replace an installed logger.
      require(CrashBreadcrumbLogger.logger == DEFAULT_LOGGER) { "CrashBreadcrumbLogger.install() should only be called once" }
      CrashBreadcrumbLogger.logger = logger
    }

    private fun requireMainThread() {
      require(Thread.currentThread() == Looper.getMainLooper()
          .getThread()) { "Should be called on the main thread not " + Thread.currentThread()
          .getName() }
    }
  }
}
