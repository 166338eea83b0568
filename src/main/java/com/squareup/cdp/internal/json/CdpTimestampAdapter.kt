/*
 * The nullable variants pass null through unchanged and delegate non-null values to the strict
 * versions, which share one formatter.
 */
package com.squareup.cdp.internal.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Converts [CdpTimestamp] epoch millis to and from ISO-8601 strings.
 */
internal object CdpTimestampAdapter {
  @ToJson
  fun toJsonNullable(@CdpTimestamp timestamp: Long?): String? {
    return timestamp?.let { toJson(it) }
  }

  @ToJson
  fun toJson(@CdpTimestamp timestamp: Long): String {
    return dateFormatterIso8601.format(Date(timestamp))
  }

  @FromJson
  @CdpTimestamp
  fun fromJsonNullable(timestamp: String?): Long? {
    return timestamp?.let { fromJson(it) }
  }

  @FromJson
  @CdpTimestamp
  fun fromJson(timestamp: String): Long {
    // A null result from parse ends in a NullPointerException rather than a null Long.
    return dateFormatterIso8601.parse(timestamp)?.time!!
  }
}
