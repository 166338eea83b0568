/*
 * Implements CurrentTime with a clock that reads the system instant and asks CurrentTimeZone for
 * its zone on every getZone call, so a zone change shows up without rebuilding the clock.
 */
package com.squareup.time

import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

public class RealCurrentTime @Inject constructor(
  private val currentTimeZone: CurrentTimeZone
) : CurrentTime {

  override fun clock(): Clock {
    return RealClock { currentTimeZone.zoneId() }
  }

  private class RealClock(private val currentTimeZone: () -> ZoneId) : Clock() {

    override fun instant(): Instant {
      return Instant.now()
    }

    /**
     * The returned clock keeps the given zone fixed instead of following CurrentTimeZone.
     */
    override fun withZone(zone: ZoneId): Clock {
      return RealClock { zone }
    }

    override fun getZone(): ZoneId {
      return currentTimeZone()
    }
  }

}
