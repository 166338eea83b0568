/*
 * Converts OsInfo to and from a JSON object with three required string keys: buildId, name and
 * version. A single String adapter handles all three. fromJson sends each key to a branch by its
 * index in the options table, skips unknown keys and builds OsInfo only after every field has been
 * seen. toJson writes the keys in that same fixed order.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OsInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buildId", "name", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buildId")

  /**
   * The capacity of 28 is the length of GeneratedJsonAdapter(OsInfo): 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("OsInfo").append(')') }

  override fun fromJson(reader: JsonReader): OsInfo {
    var buildId: String? = null
    var name: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a duplicate key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
            buildId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("buildId", "buildId", reader)
        }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
            version = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("version", "version", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown structured value does
          // not throw off the scan.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, checked in the order buildId, name, version.
    return OsInfo(
        buildId = buildId ?: throw Util.missingProperty("buildId", "buildId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OsInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buildId")
    stringAdapter.toJson(writer, value.buildId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
