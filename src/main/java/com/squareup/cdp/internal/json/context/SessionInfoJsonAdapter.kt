/*
 * Converts SessionInfo to and from a JSON object with the fields token and startTimeMsec, using
 * Moshi adapters for String and primitive long. Reading collects each field into a nullable local
 * and builds SessionInfo only after the object closes, so the JSON may list the fields in any
 * order. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionInfo>() {
  /**
   * Index order must match the when branches in fromJson: 0 is token and 1 is startTimeMsec.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "startTimeMsec")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startTimeMsec")

  /**
   * Capacity 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SessionInfo").append(')') }

  override fun fromJson(reader: JsonReader): SessionInfo {
    var token: String? = null
    var startTimeMsec: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a missing key is only caught when the
        // constructor arguments are built.
        0 -> token = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> startTimeMsec = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("startTimeMsec", "startTimeMsec", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionInfo(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        startTimeMsec = startTimeMsec ?: throw Util.missingProperty("startTimeMsec",
            "startTimeMsec", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SessionInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("startTimeMsec")
    longAdapter.toJson(writer, value.startTimeMsec)
    writer.endObject()
  }
}
