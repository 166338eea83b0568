package com.squareup.utilities.threeten.compat

import java.util.Calendar
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/** Returns this [Instant] as a [Calendar] in the given [zoneId]. */
fun Instant.toCalendar(zoneId: ZoneId): Calendar =
  Calendar.getInstance(DateTimeUtils.toTimeZone(zoneId)).apply { timeInMillis = toEpochMilli() }
