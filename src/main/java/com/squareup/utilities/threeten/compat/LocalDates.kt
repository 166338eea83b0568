package com.squareup.utilities.threeten.compat

import com.squareup.utilities.threeten.asIso8601
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Returns the start of this [LocalDate] as a [Date], interpreted in the current default time zone.
 */
fun LocalDate.toDate(): Date = atStartOfDay().toDate()

/**
 * Returns this [Date] as a [LocalDate], interpreted in the given time zone. You should provide the
 * same [timeZone] for any export functionality that also requires it if it can be varied on the
 * fly (such as that in [LocalDate.asIso8601]), to ensure consistent localization.
 */
fun Date.toLocalDate(timeZone: ZoneId): LocalDate = Instant.ofEpochMilli(time)
    .atZone(timeZone)
    .toLocalDate()

/**
 * Returns the start of this [LocalDate] in the given time zone as an ISO-8601 string.
 */
fun LocalDate.asIso8601(timeZone: ZoneId): String = this.atStartOfDay(timeZone).toInstant()
    .asIso8601()
