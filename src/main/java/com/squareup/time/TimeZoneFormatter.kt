package com.squareup.time

import org.threeten.bp.ZoneId

/** Names time zones for display, and gives their offsets from GMT ("+5:30"). */
interface TimeZoneFormatter {
  fun getDisplayName(timeZone: ZoneId): String

  fun getDisplayName(descriptor: TimeZoneDescriptor): String

  fun getOffsetString(descriptor: TimeZoneDescriptor): String
}
