/*
 * Represents a message type that declares no fields, so whatever an instance carries is in
 * unknownFields. The ADAPTER in the companion decodes any input by keeping each tag as unknown and
 * encodes by writing those bytes out. CREATOR uses ADAPTER for Parcels. Builder and copy make new
 * instances from the bytes, which equals and hashCode also compare.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BranEmvEventOnAccountSelectionRequired(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnAccountSelectionRequired, BranEmvEventOnAccountSelectionRequired.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnAccountSelectionRequired) return false
    // The only state is the unknown bytes, so equal bytes mean equal messages.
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
    // The list is empty, so the output is the class name and braces, and no unknown field is
    // printed.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranEmvEventOnAccountSelectionRequired{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnAccountSelectionRequired = BranEmvEventOnAccountSelectionRequired(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnAccountSelectionRequired, Builder>() {
    // build() wraps whatever unknown fields were added to the builder, for example those
    // newBuilder copied in.
    override fun build(): BranEmvEventOnAccountSelectionRequired = BranEmvEventOnAccountSelectionRequired(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnAccountSelectionRequired> = object : ProtoAdapter<BranEmvEventOnAccountSelectionRequired>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnAccountSelectionRequired::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnAccountSelectionRequired",
      Syntax.PROTO_2,
      null
    ) {
      // Only unknown bytes are counted. For example, 3 of them give a size of 3.
      override fun encodedSize(value: BranEmvEventOnAccountSelectionRequired): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnAccountSelectionRequired) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnAccountSelectionRequired {
        // forEachTag passes each tag to readUnknownField and returns the kept fields at the end of
        // the message.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnAccountSelectionRequired(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranEmvEventOnAccountSelectionRequired): BranEmvEventOnAccountSelectionRequired = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling writes and reads ADAPTER's encoding, so the unknown fields survive the trip.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnAccountSelectionRequired> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
