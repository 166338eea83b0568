/*
 * Returns the more recent of two valid candidates: the stored last-best location and the
 * continuous monitor's last known location. The comparer checks each first. When both pass,
 * elapsedRealtimeNanos decides if both are nonzero, otherwise wall-clock time decides. The
 * monitor's location is written back into the store only when it wins, so the store keeps the
 * newest valid fix. Null comes back when neither candidate is valid.
 */
package com.squareup.location

import android.location.Location
import com.squareup.core.location.LastBestLocationStore
import com.squareup.core.location.comparer.LocationComparer
import com.squareup.core.location.monitors.ContinuousLocationMonitor
import javax.inject.Inject

class ValidatedLocationCacheProvider
@Inject constructor(
  private val locationMonitor: ContinuousLocationMonitor,
  private val lastBestLocationStore: LastBestLocationStore,
  private val comparer: LocationComparer
) : LocationProvider {

  override fun getLocation(): Location? {
    val cachedLastBestLocation = lastBestLocationStore.get()
    val continuousBestLastKnownLocation = locationMonitor.getBestLastKnownLocation()
    if (comparer.isValidLocation(cachedLastBestLocation)) {
      if (comparer.isValidLocation(continuousBestLastKnownLocation)) {
        // Pick whichever has the more recent time. Use the ElapsedRealtime timestamp when both
        // locations have one, otherwise fall back to the wall clock time.
        requireNotNull(continuousBestLastKnownLocation)
        requireNotNull(cachedLastBestLocation)
        // Zero counts as absent, so a cached 500 against a monitor 0 falls back to comparing time.
        if (continuousBestLastKnownLocation.elapsedRealtimeNanos != 0L
          && cachedLastBestLocation.elapsedRealtimeNanos != 0L) {
          // Only a strictly older monitor value returns the cached one; on a tie control reaches
          // the monitor branch, which stores and returns it.
          if (continuousBestLastKnownLocation.elapsedRealtimeNanos < cachedLastBestLocation.elapsedRealtimeNanos) {
            return cachedLastBestLocation
          }
        } else if (continuousBestLastKnownLocation.time < cachedLastBestLocation.time) {
          return cachedLastBestLocation
        }
      } else {
        return cachedLastBestLocation
      }
    }
    if (comparer.isValidLocation(continuousBestLastKnownLocation)) {
      lastBestLocationStore.set(continuousBestLastKnownLocation)
      return continuousBestLastKnownLocation
    }
    // We don't have a valid location
    return null
  }
}
