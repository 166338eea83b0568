/*
 * Reads and writes ApplicationInfo as a JSON object with three string keys, all through one shared
 * String adapter. fromJson collects each key into a nullable local, in whatever order the keys
 * arrive, and builds the object only after the reader leaves it. toJson writes the keys in a fixed
 * order.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApplicationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appName",
      "applicationVersionVersioncode", "applicationVersionVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "appName")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApplicationInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): ApplicationInfo {
    var appName: String? = null
    var applicationVersionVersioncode: String? = null
    var applicationVersionVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is appName, 1 is applicationVersionVersioncode
      // and 2 is applicationVersionVersion; any other key gives -1.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws at once; a repeated key simply overwrites the earlier
          // value.
          appName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appName", "appName", reader)
        }
        1 -> {
          applicationVersionVersioncode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("applicationVersionVersioncode",
              "applicationVersionVersioncode", reader)
        }
        2 -> {
          applicationVersionVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("applicationVersionVersion", "applicationVersionVersion",
                  reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here. For example, {"appName":"x"}
    // throws for applicationVersionVersioncode, the first missing one checked.
    return ApplicationInfo(
        appName = appName ?: throw Util.missingProperty("appName", "appName", reader),
        applicationVersionVersioncode = applicationVersionVersioncode ?:
            throw Util.missingProperty("applicationVersionVersioncode", "applicationVersionVersioncode", reader),
        applicationVersionVersion = applicationVersionVersion ?:
            throw Util.missingProperty("applicationVersionVersion", "applicationVersionVersion",
                reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplicationInfo?) {
    // A null value is rejected rather than written as JSON null; callers who want null written
    // must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appName")
    stringAdapter.toJson(writer, value.appName)
    writer.name("applicationVersionVersioncode")
    stringAdapter.toJson(writer, value.applicationVersionVersioncode)
    writer.name("applicationVersionVersion")
    stringAdapter.toJson(writer, value.applicationVersionVersion)
    writer.endObject()
  }
}
