/*
 * Implements a protobuf message declaring no fields, encodable with Wire and transferable between
 * Android components as a Parcelable. Its content is only unknownFields, the raw bytes of any
 * fields a reader met but could not name. The ADAPTER decodes everything into those bytes and
 * encodes them back, and equals, hashCode and copy depend on nothing else. Use newBuilder or copy
 * to derive a changed instance.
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

class RequestBranDisplayUpdate(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RequestBranDisplayUpdate, RequestBranDisplayUpdate.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Seeds the Builder with the unknown bytes so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestBranDisplayUpdate) return false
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
    // Always yields RequestBranDisplayUpdate{} because no entry is ever added.
    return result.joinToString(prefix = "RequestBranDisplayUpdate{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): RequestBranDisplayUpdate = RequestBranDisplayUpdate(unknownFields)

  class Builder : Message.Builder<RequestBranDisplayUpdate, Builder>() {
    override fun build(): RequestBranDisplayUpdate = RequestBranDisplayUpdate(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestBranDisplayUpdate> = object : ProtoAdapter<RequestBranDisplayUpdate>(
      FieldEncoding.LENGTH_DELIMITED,
      RequestBranDisplayUpdate::class,
      "type.googleapis.com/squareup.comms.RequestBranDisplayUpdate",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: RequestBranDisplayUpdate): Int {
        // encode writes exactly these bytes, so an instance holding 5 unknown bytes reports a size
        // of 5.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: RequestBranDisplayUpdate) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RequestBranDisplayUpdate {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RequestBranDisplayUpdate(
          unknownFields = unknownFields
        )
      }

      // The redacted copy keeps nothing, since every byte it held was an unknown field.
      override fun redact(value: RequestBranDisplayUpdate): RequestBranDisplayUpdate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Recreates instances from a Parcel by running ADAPTER over the stored bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RequestBranDisplayUpdate> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
