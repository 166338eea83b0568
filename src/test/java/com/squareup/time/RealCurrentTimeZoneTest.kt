/*
 * Checks that a time-zone-changed broadcast, picked up by TimeInfoChangedMonitor, reaches
 * RealCurrentTimeZone's zoneId stream as a new ZoneId.
 */
package com.squareup.time

import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneId
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class RealCurrentTimeZoneTest {
  @Test fun aTimeZoneBroadcastReachesTheCurrentZone() {
    val application = RuntimeEnvironment.getApplication()
    val monitor = TimeInfoChangedMonitor(application)
    MortarScope.buildRootScope().build("root").register(monitor)
    // The subscriber gets the current zone first, so the broadcast's zone is the second value, at
    // index 1.
    val zones = RealCurrentTimeZone(monitor).zoneId.test()

    application.sendBroadcast(
        Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Tokyo")
    )
    // The broadcast is delivered on the main looper, so it arrives only once the looper is idled.
    shadowOf(Looper.getMainLooper()).idle()

    zones.assertValueCount(2)
    zones.assertValueAt(1, ZoneId.of("Asia/Tokyo"))
  }
}
