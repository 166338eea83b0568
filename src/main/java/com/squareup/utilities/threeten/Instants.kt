package com.squareup.utilities.threeten

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/** This instant as an ISO-8601 string in UTC, such as "2024-03-01T08:00:00Z". */
fun Instant.asIso8601(): String = DateTimeFormatter.ISO_INSTANT.format(this)
