/*
 * Reports the current zone as the JVM default and passes on zone-change updates from
 * TimeInfoChangedMonitor's zone-id stream.
 */
package com.squareup.time

import io.reactivex.Observable
import javax.inject.Inject
import org.threeten.bp.ZoneId

public class RealCurrentTimeZone @Inject constructor(
  private val timeInfoChangedMonitor: TimeInfoChangedMonitor
) : CurrentTimeZone {

  override val zoneId: Observable<ZoneId>
    get() = timeInfoChangedMonitor.getTimeZoneId()

  override fun zoneId(): ZoneId = ZoneId.systemDefault()
}
