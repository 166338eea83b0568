package com.squareup.crash

import com.squareup.crash.internal.CrashBreadcrumbLogger
import javax.inject.Inject

/**
 * Makes [logger] the destination of every [Breadcrumb]. [install] must run on the main thread,
 * once.
 */
class CrashBreadcrumbInstaller @Inject constructor(
  private val logger: CrashBreadcrumbLogger
) {
  fun install() {
    CrashBreadcrumbLogger.install(logger)
  }
}
