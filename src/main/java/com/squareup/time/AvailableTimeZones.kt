package com.squareup.time

import org.threeten.bp.ZoneId
import javax.inject.Inject

/**
 * The time zones a merchant can pick, each described with the string resource naming it. No zone
 * has a name resource of its own, so each is named by the zone's own display name.
 */
class AvailableTimeZones @Inject constructor() {
  fun descriptor(timeZone: ZoneId): TimeZoneDescriptor = TimeZoneDescriptor(timeZone, NO_NAME_RESOURCE)

  private companion object {
    /** The [TimeZoneDescriptor.nameId] that [RealTimeZoneFormatter] reads as "no name resource". */
    const val NO_NAME_RESOURCE = -1
  }
}
