/*
 * Stands for a message type with no declared fields, whose instances keep every field they are
 * given in unknownFields. ADAPTER decodes by treating each tag as unknown and encodes by writing
 * those bytes back. Builder and copy make new instances from them, and CREATOR rebuilds one from a
 * Parcel through ADAPTER. equals and hashCode depend on the bytes alone.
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

class BranCardReaderOnSecureSessionInvalid(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranCardReaderOnSecureSessionInvalid, BranCardReaderOnSecureSessionInvalid.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying the unknown fields into the builder lets a caller add fields and build a new message
   * without losing these ones.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranCardReaderOnSecureSessionInvalid) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The base class caches the hash, with 0 meaning unset, and the first call fills it from
    // unknownFields.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranCardReaderOnSecureSessionInvalid{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranCardReaderOnSecureSessionInvalid = BranCardReaderOnSecureSessionInvalid(unknownFields)

  class Builder : Message.Builder<BranCardReaderOnSecureSessionInvalid, Builder>() {
    override fun build(): BranCardReaderOnSecureSessionInvalid = BranCardReaderOnSecureSessionInvalid(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranCardReaderOnSecureSessionInvalid> = object : ProtoAdapter<BranCardReaderOnSecureSessionInvalid>(
      FieldEncoding.LENGTH_DELIMITED,
      BranCardReaderOnSecureSessionInvalid::class,
      "type.googleapis.com/squareup.comms.BranCardReaderOnSecureSessionInvalid",
      Syntax.PROTO_2,
      null
    ) {
      // For example, unknown fields of 6 bytes give a size of 6, with no bytes added for declared
      // fields.
      override fun encodedSize(value: BranCardReaderOnSecureSessionInvalid): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranCardReaderOnSecureSessionInvalid) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranCardReaderOnSecureSessionInvalid {
        // Each tag in the input, whatever its number, is kept as an unknown field.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranCardReaderOnSecureSessionInvalid(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown fields, which are the instance's only content.
      override fun redact(value: BranCardReaderOnSecureSessionInvalid): BranCardReaderOnSecureSessionInvalid = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranCardReaderOnSecureSessionInvalid> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
