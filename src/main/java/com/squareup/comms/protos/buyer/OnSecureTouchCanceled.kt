/*
 * Represents a message with no declared fields that is carried through Wire's protobuf encoding
 * and Android's Parcel mechanism. The only data an instance holds is unknownFields, the raw bytes
 * of any fields the reader did not recognise. Equality, hashing, copy, the Builder and the
 * companion ADAPTER therefore all just move those bytes around. Instances are immutable, so a
 * change means newBuilder or copy followed by a new object.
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

class OnSecureTouchCanceled(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnSecureTouchCanceled, OnSecureTouchCanceled.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The unknown bytes are the whole content, so copying them is what makes build() return an
    // equal message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnSecureTouchCanceled) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // 0 marks the cache as empty, so a hash that truly is 0 gets recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so this always returns OnSecureTouchCanceled{}.
    return result.joinToString(prefix = "OnSecureTouchCanceled{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnSecureTouchCanceled = OnSecureTouchCanceled(unknownFields)

  class Builder : Message.Builder<OnSecureTouchCanceled, Builder>() {
    override fun build(): OnSecureTouchCanceled = OnSecureTouchCanceled(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnSecureTouchCanceled> = object : ProtoAdapter<OnSecureTouchCanceled>(
      FieldEncoding.LENGTH_DELIMITED,
      OnSecureTouchCanceled::class,
      "type.googleapis.com/squareup.comms.OnSecureTouchCanceled",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnSecureTouchCanceled): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnSecureTouchCanceled) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnSecureTouchCanceled {
        // Every tag goes to readUnknownField, so all incoming fields are kept and encode writes
        // them back unchanged.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnSecureTouchCanceled(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnSecureTouchCanceled): OnSecureTouchCanceled = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnSecureTouchCanceled> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
