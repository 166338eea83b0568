/*
 * Declares a protobuf message with no declared fields, carrying only the unknown-field bytes held
 * by the Wire base class. ADAPTER stores every incoming tag in those bytes on decode and emits
 * them unchanged on encode, so the instance acts as a pass-through for data it cannot interpret.
 * Builder and copy rebuild through the constructor, and CREATOR relies on ADAPTER for Parcel
 * support.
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

class OnNfcError(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnNfcError, OnNfcError.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnNfcError) return false
    // Equality rests only on the unknown bytes. Two instances decoded from identical input are
    // equal, and any two default instances are equal.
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
    return result.joinToString(prefix = "OnNfcError{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnNfcError = OnNfcError(unknownFields)

  class Builder : Message.Builder<OnNfcError, Builder>() {
    override fun build(): OnNfcError = OnNfcError(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnNfcError> = object : ProtoAdapter<OnNfcError>(
      FieldEncoding.LENGTH_DELIMITED,
      OnNfcError::class,
      "type.googleapis.com/squareup.comms.OnNfcError",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnNfcError): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnNfcError) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnNfcError {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnNfcError(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnNfcError): OnNfcError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcel creator is built from ADAPTER, so parcelling writes and reads the same protobuf
     * encoding that the wire format uses.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<OnNfcError> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
