package com.squareup.location.analytics

import android.location.Location
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.core.location.monitors.ContinuousLocationMonitor
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.SANITIZE_EVENTSTREAM_COORDINATES
import com.squareup.util.rx2.Observables.combineLatest
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import javax.inject.Inject
import kotlin.math.truncate

@SingleIn(AppScope::class)
class LocationAnalyticsUpdater
@Inject internal constructor(
  private val continuousLocationMonitor: ContinuousLocationMonitor,
  private val analyticsUpdater: AnalyticsEnvironment,
  private val features: Features
) : Scoped {

  override fun onEnterScope(scope: MortarScope) {
    // This emits again whenever either the location or the flag changes. Nothing is sent until
    // both have emitted once.
    combineLatest(
        continuousLocationMonitor.onLocation(),
        features.enabled(SANITIZE_EVENTSTREAM_COORDINATES)
    ).subscribe { (location, sanitized) ->
      analyticsUpdater.setLocation(
        if (sanitized) sanitize(location) else location
      )
    }
      .disposeOnExit(scope)
  }

  override fun onExitScope() {
    // Nothing to clean up
  }

  // This changes a copy of the passed Location, not the instance the monitor emitted. truncate cuts
  // toward zero, so 37.7749 becomes 37.77 and -122.4194 becomes -122.41.
  private fun sanitize(location: Location): Location {
    val location = Location(location)
    // Truncate to two decimal places
    location.altitude = truncate(location.altitude * 100) / 100

    // Same for latitude and longitude
    location.latitude = truncate(location.latitude * 100) / 100
    location.longitude = truncate(location.longitude * 100) / 100
    return location
  }
}
