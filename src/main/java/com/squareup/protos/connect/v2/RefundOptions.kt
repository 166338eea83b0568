/*
 * Represents a protocol-buffer message with no declared fields, holding only the unknownFields
 * byte string. ADAPTER reads every tag into that string and writes it back unchanged, so the
 * encoded size is the string's length. equals, hashCode, Builder, newBuilder and copy all work on
 * that one value, and redact replaces it with an empty string.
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

public class RefundOptions(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RefundOptions, RefundOptions.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefundOptions) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Cached after first use; a computed value of 0 is recalculated on later calls.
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
    // Nothing is ever added to the list, so the output is always RefundOptions{} regardless of
    // retained bytes.
    return result.joinToString(prefix = "RefundOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): RefundOptions = RefundOptions(unknownFields)

  /**
   * build only attaches whatever unknown fields were added, for example those copied in by
   * newBuilder.
   */
  public class Builder : Message.Builder<RefundOptions, Builder>() {
    override fun build(): RefundOptions = RefundOptions(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RefundOptions> = object : ProtoAdapter<RefundOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      RefundOptions::class,
      "type.googleapis.com/squareup.connect.v2.RefundOptions",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: RefundOptions): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RefundOptions) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RefundOptions {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return RefundOptions(
          unknownFields = unknownFields
        )
      }

      // Since unknownFields is the only state, a redacted value equals a freshly constructed
      // RefundOptions().
      override fun redact(`value`: RefundOptions): RefundOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<RefundOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
