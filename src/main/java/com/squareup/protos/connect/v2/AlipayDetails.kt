/*
 * Defines a protobuf message whose only content is the unknown-field bytes gathered during
 * decoding, so its encoding, size, equality, hash and parcel behaviour all reduce to those bytes.
 * Instances come from the constructor, from Builder.build with bytes gathered by addUnknownFields,
 * or from ADAPTER.decode. CREATOR sends Android parceling through the same ADAPTER.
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

public class AlipayDetails(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AlipayDetails, AlipayDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * The new builder starts with this instance's unknown-field bytes, so calling build() on it
   * without changes yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlipayDetails) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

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
    return result.joinToString(prefix = "AlipayDetails{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): AlipayDetails = AlipayDetails(unknownFields)

  public class Builder : Message.Builder<AlipayDetails, Builder>() {
    override fun build(): AlipayDetails = AlipayDetails(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AlipayDetails> = object : ProtoAdapter<AlipayDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      AlipayDetails::class,
      "type.googleapis.com/squareup.connect.v2.AlipayDetails",
      Syntax.PROTO_2,
      null
    ) {
      // The size is exactly the stored byte count because encode writes nothing else. The two must
      // stay in step, since writers rely on this size to prefix the message when it is nested.
      override fun encodedSize(`value`: AlipayDetails): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AlipayDetails) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AlipayDetails {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AlipayDetails(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all content: copy with empty unknown fields leaves an instance that
      // encodes to zero bytes.
      override fun redact(`value`: AlipayDetails): AlipayDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<AlipayDetails> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
