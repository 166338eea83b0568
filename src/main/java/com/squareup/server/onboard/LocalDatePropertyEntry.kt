/*
 * Binds a nullable LocalDate property to an entry's string value as ISO text: a missing string
 * reads as null, and a null date writes a null string.
 */
package com.squareup.server.onboard

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/** Dates travel as ISO text, e.g. 2019-04-30. */
internal val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

fun localDatePropertyEntry(key: String? = null) = PropertyEntryDelegate<LocalDate?>(
    key,
    { string_value?.let { LocalDateEntryParser(this) } },
    { string_value = it?.format(DATE_FORMATTER) }
)
