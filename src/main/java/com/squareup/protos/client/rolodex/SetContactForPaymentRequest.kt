package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SetContactForPaymentRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetContactForPaymentRequest, SetContactForPaymentRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetContactForPaymentRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "SetContactForPaymentRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SetContactForPaymentRequest = SetContactForPaymentRequest(unknownFields)

  class Builder : Message.Builder<SetContactForPaymentRequest, Builder>() {
    override fun build(): SetContactForPaymentRequest = SetContactForPaymentRequest(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetContactForPaymentRequest> = object : ProtoAdapter<SetContactForPaymentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetContactForPaymentRequest::class,
      "type.googleapis.com/squareup.client.rolodex.SetContactForPaymentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SetContactForPaymentRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetContactForPaymentRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetContactForPaymentRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SetContactForPaymentRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SetContactForPaymentRequest): SetContactForPaymentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SetContactForPaymentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
