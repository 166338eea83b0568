/*
 * Converts LocationInfo to and from a JSON object holding numeric latitude and longitude values.
 * One Float adapter from the Moshi instance serves both fields. fromJson gathers values into
 * nullable locals while it scans keys, skips unknown keys and checks for missing ones only after
 * endObject. toJson writes latitude before longitude.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "latitude")

  /**
   * The capacity of 34 is the length of GeneratedJsonAdapter(LocationInfo): 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LocationInfo").append(')') }

  override fun fromJson(reader: JsonReader): LocationInfo {
    var latitude: Float? = null
    var longitude: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null value fails here, while an unknown key such as altitude falls
            // through to the -1 branch instead.
            latitude = floatAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("latitude", "latitude", reader)
        }
        1 -> {
            longitude = floatAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("longitude", "longitude", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both coordinates are required, so an object like {"latitude": 1.5} throws for longitude.
    return LocationInfo(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  /**
   * Null input throws, so callers that need nullable output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: LocationInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    floatAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    floatAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
