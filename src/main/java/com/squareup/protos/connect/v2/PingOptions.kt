/*
 * Defines a protocol-buffer message with no declared fields, so its whole state is the
 * unknownFields bytes. ADAPTER reads those bytes on decode, writes them back on encode and counts
 * them as the encoded size. Builder, newBuilder and copy carry the bytes across, equals and
 * hashCode depend only on them, and redact empties them.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class PingOptions(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PingOptions, PingOptions.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PingOptions) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is stored in the inherited hashCode field after the first computation. A zero result
   * is treated as not yet computed and is redone on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "PingOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): PingOptions = PingOptions(unknownFields)

  public class Builder : Message.Builder<PingOptions, Builder>() {
    override fun build(): PingOptions = PingOptions(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PingOptions> = object : ProtoAdapter<PingOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      PingOptions::class,
      "type.googleapis.com/squareup.connect.v2.PingOptions",
      Syntax.PROTO_2,
      null
    ) {
      // An instance with no unknown bytes encodes to zero bytes, so its size is 0.
      override fun encodedSize(`value`: PingOptions): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PingOptions) {
        writer.writeBytes(value.unknownFields)
      }

      // No tag is recognised, so each one is stored through readUnknownField and comes back out
      // unchanged when encode writes unknownFields.
      override fun decode(reader: ProtoReader): PingOptions {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return PingOptions(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: PingOptions): PingOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<PingOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
