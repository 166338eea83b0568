package com.squareup.cdp.internal.json

import com.squareup.moshi.JsonQualifier
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Marks epoch millis that CDP reads and writes as ISO-8601 strings, through [CdpTimestampAdapter]. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
internal annotation class CdpTimestamp

/** ISO-8601 in UTC with milliseconds; a new formatter each time, as SimpleDateFormat is not thread-safe. */
internal val dateFormatterIso8601: DateFormat
  get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }
