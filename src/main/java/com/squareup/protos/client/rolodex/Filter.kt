/*
 * Declares no fields of its own, so it serves as a container that only carries raw protobuf bytes.
 * ADAPTER.decode sends every tag it meets to the unknown-field store, and encode writes those
 * bytes back unchanged, so any content stays intact across decode and encode. Equality and hashing
 * rest entirely on those bytes.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A condition that narrows a contact list.
 */
class Filter(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Filter, Filter.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Filter) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    hashCode = result
    return result
  }

  /**
   * Always prints Filter{}, since there are no known fields to list, even when unknown bytes are
   * present.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "Filter{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Filter = Filter(unknownFields)

  class Builder : Message.Builder<Filter, Builder>() {
    override fun build(): Filter = Filter(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Filter> = object : ProtoAdapter<Filter>(
      FieldEncoding.LENGTH_DELIMITED,
      Filter::class,
      "type.googleapis.com/squareup.client.rolodex.Filter",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Filter): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: Filter) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls to the else branch, so a non-empty input ends up entirely in
      // unknownFields.
      override fun decode(reader: ProtoReader): Filter {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Filter(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes removes all content, so every redacted Filter equals Filter().
      override fun redact(value: Filter): Filter = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Filter> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
