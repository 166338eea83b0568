/*
 * Gives a field-less message type its Wire and Android plumbing. An instance holds only
 * unknownFields. ADAPTER moves those bytes to and from the wire, and CREATOR uses ADAPTER to cross
 * a Parcel. Builder, copy, equals and hashCode all work from the same bytes.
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

class BranCardReaderOnCardRemoved(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranCardReaderOnCardRemoved, BranCardReaderOnCardRemoved.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranCardReaderOnCardRemoved) return false
    // Because no fields are declared, the unknown bytes are the only thing compared.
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
    // The list gets no entries, so the result is always "BranCardReaderOnCardRemoved{}".
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranCardReaderOnCardRemoved{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranCardReaderOnCardRemoved = BranCardReaderOnCardRemoved(unknownFields)

  class Builder : Message.Builder<BranCardReaderOnCardRemoved, Builder>() {
    // buildUnknownFields collects what was added to the builder, such as the fields newBuilder
    // copied in.
    override fun build(): BranCardReaderOnCardRemoved = BranCardReaderOnCardRemoved(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranCardReaderOnCardRemoved> = object : ProtoAdapter<BranCardReaderOnCardRemoved>(
      FieldEncoding.LENGTH_DELIMITED,
      BranCardReaderOnCardRemoved::class,
      "type.googleapis.com/squareup.comms.BranCardReaderOnCardRemoved",
      Syntax.PROTO_2,
      null
    ) {
      // Only the unknown bytes count toward the size, so it matches what encode writes.
      override fun encodedSize(value: BranCardReaderOnCardRemoved): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranCardReaderOnCardRemoved) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranCardReaderOnCardRemoved {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranCardReaderOnCardRemoved(
          unknownFields = unknownFields
        )
      }

      // Redacting gives an instance with no unknown fields, so nothing from the input is kept.
      override fun redact(value: BranCardReaderOnCardRemoved): BranCardReaderOnCardRemoved = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels store the message as ADAPTER's encoding, so unknown fields pass through a Parcel
     * too.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BranCardReaderOnCardRemoved> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
