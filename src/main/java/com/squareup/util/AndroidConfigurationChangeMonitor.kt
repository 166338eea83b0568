package com.squareup.util

import io.reactivex.Observable

/**
 * Tells when the Android configuration (size, orientation, density, ...) may have changed, as the
 * activities that receive configuration changes report them.
 */
interface AndroidConfigurationChangeMonitor {
  val onConfigurationMaybeChanged: Observable<Unit>

  fun fireOnConfigurationMaybeChanged()
}
