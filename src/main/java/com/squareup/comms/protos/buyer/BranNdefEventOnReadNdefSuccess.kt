/*
 * Holds an event message that declares no fields and keeps only the tagged bytes it does not
 * recognize. Data enters through ADAPTER.decode or the Builder, is stored as unknownFields, and
 * leaves through ADAPTER.encode, which writes the stored bytes unchanged. copy and newBuilder keep
 * those bytes, while redact clears them.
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

class BranNdefEventOnReadNdefSuccess(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNdefEventOnReadNdefSuccess, BranNdefEventOnReadNdefSuccess.Builder>(ADAPTER, unknownFields) {
  /**
   * Without copying the unknown bytes here, a rebuilt message would lose them and would no longer
   * equal this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNdefEventOnReadNdefSuccess) return false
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

  /**
   * Unknown bytes are left out of the text, so two unequal instances can print the same.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNdefEventOnReadNdefSuccess{", separator = ", ", postfix = "}")
  }

  /**
   * The default keeps the current bytes, and passing ByteString.EMPTY gives the same result as
   * redact.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNdefEventOnReadNdefSuccess = BranNdefEventOnReadNdefSuccess(unknownFields)

  class Builder : Message.Builder<BranNdefEventOnReadNdefSuccess, Builder>() {
    override fun build(): BranNdefEventOnReadNdefSuccess = BranNdefEventOnReadNdefSuccess(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNdefEventOnReadNdefSuccess> = object : ProtoAdapter<BranNdefEventOnReadNdefSuccess>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNdefEventOnReadNdefSuccess::class,
      "type.googleapis.com/squareup.comms.BranNdefEventOnReadNdefSuccess",
      Syntax.PROTO_2,
      null
    ) {
      // The size is the unknown byte count alone, since no declared field adds to it.
      override fun encodedSize(value: BranNdefEventOnReadNdefSuccess): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNdefEventOnReadNdefSuccess) {
        writer.writeBytes(value.unknownFields)
      }

      // Each tag, whatever its number or wire type, is appended to the unknown bytes.
      override fun decode(reader: ProtoReader): BranNdefEventOnReadNdefSuccess {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNdefEventOnReadNdefSuccess(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNdefEventOnReadNdefSuccess): BranNdefEventOnReadNdefSuccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNdefEventOnReadNdefSuccess> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
