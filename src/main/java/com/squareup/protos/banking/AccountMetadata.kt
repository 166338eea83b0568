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

/**
 * An empty Android-parcelable protobuf message on the Wire runtime whose only content is its
 * unknown fields. The companion ADAPTER decodes by sending every tag to readUnknownField and
 * encodes by writing those bytes back unchanged. CREATOR relies on that adapter when moving
 * instances through a Parcel. New instances come from copy or Builder.build, and redact calls copy
 * with the unknown bytes emptied.
 */
class AccountMetadata(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AccountMetadata, AccountMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountMetadata) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means it still has to be computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The empty list produces AccountMetadata{} on every call.
    return result.joinToString(prefix = "AccountMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AccountMetadata = AccountMetadata(unknownFields)

  class Builder : Message.Builder<AccountMetadata, Builder>() {
    override fun build(): AccountMetadata = AccountMetadata(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountMetadata> = object : ProtoAdapter<AccountMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      AccountMetadata::class,
      "type.googleapis.com/squareup.banking.AccountMetadata",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AccountMetadata): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: AccountMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AccountMetadata {
        // Every tag up to the end of the message goes to readUnknownField, and forEachTag returns
        // the bytes collected.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return AccountMetadata(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: AccountMetadata): AccountMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AccountMetadata> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
