/*
 * Converts a MessageBatch to and from a JSON object whose only known key, "batch", holds an array
 * of CdpMessageJson. That array is handled by a list adapter obtained from the shared Moshi
 * instance. Reading stores the list in a nullable local and builds the batch once the object
 * closes; writing emits the same single key.
 */
package com.squareup.cdp.internal.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MessageBatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageBatch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batch")

  private val listOfCdpMessageJsonAdapter: JsonAdapter<List<CdpMessageJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CdpMessageJson::class.java),
      emptySet(), "messages")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MessageBatch").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageBatch {
    var messages: List<CdpMessageJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position in options, so 0 means "batch"; any other key gives -1 and
      // is skipped with its value, so extra keys never fail the read.
      when (reader.selectName(options)) {
        0 -> {
          messages = listOfCdpMessageJsonAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messages", "batch", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "batch" fails here after the object closes, while an explicit null fails earlier
    // inside the loop.
    return MessageBatch(
        messages = messages ?: throw Util.missingProperty("messages", "batch", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MessageBatch?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch")
    listOfCdpMessageJsonAdapter.toJson(writer, value.messages)
    writer.endObject()
  }
}
