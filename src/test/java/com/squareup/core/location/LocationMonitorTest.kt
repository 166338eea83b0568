/*
 * Tests location reporting and the comparer that picks the better of several fixes. fix builds a
 * Location at fixed coordinates whose time is the clock's now minus ageMillis, so each test sets a
 * fix's age and accuracy directly. The same comparer, built by CommonLocationModule with the real
 * clock, is given to the monitor in the first test and used on its own in the second.
 */
package com.squareup.core.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.squareup.location.AndroidGeoLocationMonitor
import com.squareup.util.AndroidClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.MINUTES

@RunWith(RobolectricTestRunner::class)
class LocationMonitorTest {
  private val clock = AndroidClock()
  private val comparer = CommonLocationModule.provideLocationComparer(clock)

  private fun fix(provider: String, ageMillis: Long, accuracy: Float) = Location(provider).apply {
    latitude = 37.77
    longitude = -122.41
    this.accuracy = accuracy
    time = clock.getCurrentTimeMillis() - ageMillis
  }

  @Test fun startedMonitorReportsTheDevicesGpsFix() {
    val app: Application = RuntimeEnvironment.getApplication()
    // Fine location permission is granted before the monitor starts; the GPS fix is then delivered
    // through the shadow LocationManager.
    shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
    val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val monitor = AndroidGeoLocationMonitor(app, locationManager, null, comparer, null, clock, null)
    val seen = monitor.onLocation().test()

    monitor.start()
    val gps = fix(LocationManager.GPS_PROVIDER, 0, 5f)
    shadowOf(locationManager).simulateLocation(gps)
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(gps.latitude, seen.values().last().latitude, 0.0)
    assertEquals(gps.latitude, monitor.bestLastKnownLocation!!.latitude, 0.0)
  }

  @Test fun comparerPrefersRecentThenAccurateAndDropsStaleFixes() {
    val newer = fix("gps", 0, 50f)
    val accurateButOld = fix("network", MINUTES.toMillis(3), 1f)
    // A fix three minutes old loses to a current one even though it is far more accurate (1 metre
    // against 50).
    assertSame(newer, comparer.getBestLocation(accurateButOld, newer, null))

    val accurate = fix("network", MINUTES.toMillis(1), 1f)
    // At one minute old, the more accurate fix is expected to win over the current one.
    assertSame(accurate, comparer.getBestLocation(newer, accurate))

    // A fix 101 days old, given alone, is expected to give null rather than be returned.
    assertNull(comparer.getBestLocation(fix("gps", DAYS.toMillis(101), 1f), null))
  }
}
