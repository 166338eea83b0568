package com.squareup.crash

import com.squareup.crash.internal.CrashBreadcrumbLogger

/**
 * Drops breadcrumbs, the trail of recent events sent along with a crash report, through the
 * installed [CrashBreadcrumbLogger].
 */
object Breadcrumb {
  @JvmStatic fun drop(message: String) {
    drop(message, emptyMap())
  }

  @JvmStatic fun drop(
    message: String,
    metadata: Map<String, String>
  ) {
    CrashBreadcrumbLogger.logger.logBreadcrumb(message, metadata)
  }
}
