/*
 * Converts LocaleInfo to and from a JSON object with the string keys countryCode and language.
 * fromJson scans the object once, matches each key against a fixed options table and keeps its
 * value in a local. It builds the result only after the object closes. toJson writes both keys in
 * a fixed order through one shared String adapter.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocaleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocaleInfo>() {
  /**
   * The index of each name here picks the when branch in fromJson: 0 is countryCode and 1 is
   * language, while selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  /**
   * The capacity of 32 is the exact length of GeneratedJsonAdapter(LocaleInfo): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LocaleInfo").append(')') }

  override fun fromJson(reader: JsonReader): LocaleInfo {
    var countryCode: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws here at once rather than leaving the local unset, and a repeated
            // key overwrites the earlier value.
            countryCode = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("countryCode", "countryCode", reader)
        }
        1 -> {
            language = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("language", "language", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws here, and countryCode is checked before language.
    return LocaleInfo(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LocaleInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.endObject()
  }
}
