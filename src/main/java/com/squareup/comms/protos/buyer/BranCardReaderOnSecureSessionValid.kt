/*
 * Models a message with no declared fields, so each instance is just its unknownFields bytes.
 * Reading goes through ADAPTER.decode, which keeps every tag as unknown. Writing goes through
 * ADAPTER.encode, which copies the bytes out. Builder, copy and CREATOR produce further instances,
 * the last from a Parcel via ADAPTER.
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

class BranCardReaderOnSecureSessionValid(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranCardReaderOnSecureSessionValid, BranCardReaderOnSecureSessionValid.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranCardReaderOnSecureSessionValid) return false
    // Matching unknown-field bytes are the whole test, as there are no declared fields to compare.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Caches the hash on first use. A 0 in the base class field means the hash of unknownFields
    // has not been stored yet.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranCardReaderOnSecureSessionValid{", separator = ", ", postfix = "}")
  }

  /**
   * Copying with no argument gives a new instance with the same unknown bytes. Passing other bytes
   * is the only change copy allows.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranCardReaderOnSecureSessionValid = BranCardReaderOnSecureSessionValid(unknownFields)

  class Builder : Message.Builder<BranCardReaderOnSecureSessionValid, Builder>() {
    override fun build(): BranCardReaderOnSecureSessionValid = BranCardReaderOnSecureSessionValid(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranCardReaderOnSecureSessionValid> = object : ProtoAdapter<BranCardReaderOnSecureSessionValid>(
      FieldEncoding.LENGTH_DELIMITED,
      BranCardReaderOnSecureSessionValid::class,
      "type.googleapis.com/squareup.comms.BranCardReaderOnSecureSessionValid",
      Syntax.PROTO_2,
      null
    ) {
      // The size must match encode exactly, and both come from unknownFields alone.
      override fun encodedSize(value: BranCardReaderOnSecureSessionValid): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranCardReaderOnSecureSessionValid) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranCardReaderOnSecureSessionValid {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranCardReaderOnSecureSessionValid(
          unknownFields = unknownFields
        )
      }

      // Redacting swaps the unknown bytes for empty ones through copy.
      override fun redact(value: BranCardReaderOnSecureSessionValid): BranCardReaderOnSecureSessionValid = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR lets the message be written to a Parcel and read back from it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BranCardReaderOnSecureSessionValid> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
