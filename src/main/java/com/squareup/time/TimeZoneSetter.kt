package com.squareup.time

import org.threeten.bp.ZoneId

/** Sets the device's time zone. */
interface TimeZoneSetter {
  fun setTimeZone(timeZone: ZoneId)
}
