/*
 * Reads and writes CdpResponse as a JSON object whose only member is a required "message" string.
 * Parsing skips any other members and throws if message is JSON null. If message never appeared,
 * it throws once the object ends. Writing rejects a null CdpResponse and always emits the single
 * field.
 */
package com.squareup.cdp.internal.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CdpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CdpResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun toString(): String {
    return buildString(33) {
      append("GeneratedJsonAdapter(").append("CdpResponse").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): CdpResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated "message" keeps the last value read.
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} passes the loop untouched but fails here with a
    // missing-property error.
    return CdpResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CdpResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
