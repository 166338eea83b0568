/*
 * Wraps a fieldless protobuf message so it can travel as bytes or as an Android Parcelable. All
 * behaviour depends on the unknownFields ByteString: ADAPTER fills it when decoding and writes it
 * back when encoding. equals and hashCode are derived from it, and redact empties it.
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

class BranEmvEventOnMagFallbackSwipeFailed(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnMagFallbackSwipeFailed, BranEmvEventOnMagFallbackSwipeFailed.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeding the builder with the existing unknown fields keeps them when the message is rebuilt.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnMagFallbackSwipeFailed) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The hash of the bytes is stored in the inherited hashCode field, where zero stands for not
      // computed.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // No entries are ever added, so the output reads BranEmvEventOnMagFallbackSwipeFailed{} even
    // when unknown bytes are present.
    return result.joinToString(prefix = "BranEmvEventOnMagFallbackSwipeFailed{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnMagFallbackSwipeFailed = BranEmvEventOnMagFallbackSwipeFailed(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnMagFallbackSwipeFailed, Builder>() {
    override fun build(): BranEmvEventOnMagFallbackSwipeFailed = BranEmvEventOnMagFallbackSwipeFailed(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Builds a length-delimited proto2 adapter; CREATOR and the AndroidMessage base both use it as
     * the codec.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnMagFallbackSwipeFailed> = object : ProtoAdapter<BranEmvEventOnMagFallbackSwipeFailed>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnMagFallbackSwipeFailed::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnMagFallbackSwipeFailed",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnMagFallbackSwipeFailed): Int {
        // For a default instance the size is 0, since only unknown bytes are counted.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnMagFallbackSwipeFailed) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnMagFallbackSwipeFailed {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnMagFallbackSwipeFailed(
          unknownFields = unknownFields
        )
      }

      // The redacted copy drops all unknown bytes, which are the sole content.
      override fun redact(value: BranEmvEventOnMagFallbackSwipeFailed): BranEmvEventOnMagFallbackSwipeFailed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnMagFallbackSwipeFailed> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
