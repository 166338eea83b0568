/*
 * Reads and writes ConnectionInfo as a JSON object whose three string members are all optional.
 * One nullable String adapter handles every field. fromJson fills locals by index from the options
 * table and skips unknown keys, and toJson writes the three names in a fixed order. Because no key
 * is required, {} yields a ConnectionInfo whose fields are all null.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConnectionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("networkGeneration",
      "networkOperator", "networkType")

  /**
   * This adapter is reused for all three fields; "networkGeneration" is only the lookup name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "networkGeneration")

  /**
   * 36 is 21 characters of "GeneratedJsonAdapter(", plus 14 of "ConnectionInfo", plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConnectionInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectionInfo {
    var networkGeneration: String? = null
    var networkOperator: String? = null
    var networkType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 2 follow the options order, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> networkGeneration = nullableStringAdapter.fromJson(reader)
        1 -> networkOperator = nullableStringAdapter.fromJson(reader)
        2 -> networkType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConnectionInfo(
        networkGeneration = networkGeneration,
        networkOperator = networkOperator,
        networkType = networkType
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe to write nullable values.
   */
  public override fun toJson(writer: JsonWriter, value: ConnectionInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("networkGeneration")
    nullableStringAdapter.toJson(writer, value.networkGeneration)
    writer.name("networkOperator")
    nullableStringAdapter.toJson(writer, value.networkOperator)
    writer.name("networkType")
    nullableStringAdapter.toJson(writer, value.networkType)
    writer.endObject()
  }
}
