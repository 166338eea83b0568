/*
 * An empty Android-parcelable protobuf message for the Wire runtime that holds only unknown
 * fields. The companion ADAPTER decodes by passing every tag to readUnknownField and encodes by
 * writing the collected bytes back, so unknown data survives a round trip. CREATOR uses that same
 * adapter to move instances through a Parcel. copy and Builder both produce new instances, and
 * redact uses copy to drop the unknown bytes.
 */
package com.squareup.protos.banking

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class AccountInstruments(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AccountInstruments, AccountInstruments.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountInstruments) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class field caches the hash, and a stored 0 is treated as not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so the string is always AccountInstruments{}.
    return result.joinToString(prefix = "AccountInstruments{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AccountInstruments = AccountInstruments(unknownFields)

  class Builder : Message.Builder<AccountInstruments, Builder>() {
    override fun build(): AccountInstruments = AccountInstruments(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountInstruments> = object : ProtoAdapter<AccountInstruments>(
      FieldEncoding.LENGTH_DELIMITED,
      AccountInstruments::class,
      "type.googleapis.com/squareup.banking.AccountInstruments",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AccountInstruments): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: AccountInstruments) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AccountInstruments {
        // forEachTag reads tags until the message ends, hands each one to readUnknownField, and
        // returns all the unknown bytes it gathered.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return AccountInstruments(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: AccountInstruments): AccountInstruments = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AccountInstruments> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
