/*
 * Defines an immutable protobuf message with no declared fields. Every tag read during decoding is
 * kept as an unknown field, and those raw bytes are all that an instance carries, compares,
 * hashes, encodes and parcels. ADAPTER in the companion converts to and from the wire format, and
 * CREATOR reuses it for Android parceling. Builder and copy rebuild instances around the same
 * unknown-field bytes.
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

public class ACHDetails(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ACHDetails, ACHDetails.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests only on the unknown-field bytes. Two instances decoded from different inputs
   * therefore compare unequal, even though neither has a readable field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ACHDetails) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The inherited hashCode field acts as a cache in which 0 means not yet computed, so a hash that
   * happens to be 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * No entries are ever added to the list, so the result is always ACHDetails{} and unknown-field
   * bytes never appear in it.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ACHDetails{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): ACHDetails = ACHDetails(unknownFields)

  public class Builder : Message.Builder<ACHDetails, Builder>() {
    override fun build(): ACHDetails = ACHDetails(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ACHDetails> = object : ProtoAdapter<ACHDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      ACHDetails::class,
      "type.googleapis.com/squareup.connect.v2.ACHDetails",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ACHDetails): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ACHDetails) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ACHDetails {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ACHDetails(
          unknownFields = unknownFields
        )
      }

      // Redaction removes the only content the message has, leaving an instance whose encodedSize
      // is 0.
      override fun redact(`value`: ACHDetails): ACHDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ACHDetails> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
