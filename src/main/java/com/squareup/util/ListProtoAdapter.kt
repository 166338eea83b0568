package com.squareup.util

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

/**
 * Encodes a list of messages as one message whose field 1 repeats each of them, so that a list
 * can be stored as a single value and read back in order.
 */
class ListProtoAdapter<M>(
  private val elementAdapter: ProtoAdapter<M>
) : ProtoAdapter<List<M>>(FieldEncoding.LENGTH_DELIMITED, List::class) {

  override fun encodedSize(value: List<M>): Int =
    value.sumOf { elementAdapter.encodedSizeWithTag(ELEMENT_TAG, it) }

  override fun encode(writer: ProtoWriter, value: List<M>) {
    value.forEach { elementAdapter.encodeWithTag(writer, ELEMENT_TAG, it) }
  }

  override fun decode(reader: ProtoReader): List<M> {
    val elements = mutableListOf<M>()
    reader.forEachTag { tag ->
      if (tag == ELEMENT_TAG) elements += elementAdapter.decode(reader) else reader.readUnknownField(tag)
    }
    return elements
  }

  override fun redact(value: List<M>): List<M> = value.map(elementAdapter::redact)

  private companion object {
    const val ELEMENT_TAG = 1
  }
}
