/*
 * Converts LibraryInfo to and from a JSON object with two required string keys, using one string
 * adapter for both. fromJson collects name and version into nullable locals, skips unknown keys,
 * then throws if either is absent; toJson always writes both keys.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LibraryInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LibraryInfo>() {
  /**
   * The when branches in fromJson depend on this order: name is 0 and version is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The capacity 33 is 21 + 11 + 1, the exact length of "GeneratedJsonAdapter(LibraryInfo)".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LibraryInfo").append(')')
  }

  public override fun fromJson(reader: JsonReader): LibraryInfo {
    var name: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails immediately; a missing key fails only after the object ends.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object has only a name key, the version check throws missingProperty.
    return LibraryInfo(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LibraryInfo?) {
    // A nullSafe() wrapper is needed to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
