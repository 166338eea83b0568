/*
 * Represents an event that declares no fields and stores only the bytes of tags it does not
 * declare. The ADAPTER copies every decoded tag into unknownFields and writes that byte string
 * unchanged on encode, so encodedSize is simply its length. Instances come from the Builder, copy
 * or the constructor, each of which just passes the bytes along, and CREATOR decodes through
 * ADAPTER when reading from a parcel.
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

class BranNdefEventOnWriteNdefSuccess(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNdefEventOnWriteNdefSuccess, BranNdefEventOnWriteNdefSuccess.Builder>(ADAPTER, unknownFields) {
  /**
   * Starting the builder from the current unknown bytes means build() with no changes gives an
   * equal copy.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Only unknownFields count toward equality, as the class has no other state.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNdefEventOnWriteNdefSuccess) return false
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
   * Produces the type name with empty braces in every case.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNdefEventOnWriteNdefSuccess{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNdefEventOnWriteNdefSuccess = BranNdefEventOnWriteNdefSuccess(unknownFields)

  class Builder : Message.Builder<BranNdefEventOnWriteNdefSuccess, Builder>() {
    override fun build(): BranNdefEventOnWriteNdefSuccess = BranNdefEventOnWriteNdefSuccess(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNdefEventOnWriteNdefSuccess> = object : ProtoAdapter<BranNdefEventOnWriteNdefSuccess>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNdefEventOnWriteNdefSuccess::class,
      "type.googleapis.com/squareup.comms.BranNdefEventOnWriteNdefSuccess",
      Syntax.PROTO_2,
      null
    ) {
      // For example, 4 retained bytes give 4 here, and encode writes exactly those 4.
      override fun encodedSize(value: BranNdefEventOnWriteNdefSuccess): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNdefEventOnWriteNdefSuccess) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNdefEventOnWriteNdefSuccess {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNdefEventOnWriteNdefSuccess(
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes, so the output cannot be told apart from a freshly constructed
      // instance.
      override fun redact(value: BranNdefEventOnWriteNdefSuccess): BranNdefEventOnWriteNdefSuccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNdefEventOnWriteNdefSuccess> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
