/*
 * Defines a message type with no fields of its own, so the only data it holds is the bytes of
 * fields it did not recognize while decoding. Its ADAPTER decodes by storing each tag as unknown
 * and encodes by writing those stored bytes back, which lets data from a newer schema pass through
 * untouched. equals and hashCode look only at those bytes, and CREATOR rebuilds instances from
 * parcels by decoding with ADAPTER.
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

class BranNdefEventOnReadNdefFailure(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNdefEventOnReadNdefFailure, BranNdefEventOnReadNdefFailure.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNdefEventOnReadNdefFailure) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Lazily computes and caches the hash; a zero hash from unknownFields cannot be told apart from
   * the unset marker, so it is recomputed.
   */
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
    return result.joinToString(prefix = "BranNdefEventOnReadNdefFailure{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNdefEventOnReadNdefFailure = BranNdefEventOnReadNdefFailure(unknownFields)

  class Builder : Message.Builder<BranNdefEventOnReadNdefFailure, Builder>() {
    override fun build(): BranNdefEventOnReadNdefFailure = BranNdefEventOnReadNdefFailure(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNdefEventOnReadNdefFailure> = object : ProtoAdapter<BranNdefEventOnReadNdefFailure>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNdefEventOnReadNdefFailure::class,
      "type.googleapis.com/squareup.comms.BranNdefEventOnReadNdefFailure",
      Syntax.PROTO_2,
      null
    ) {
      // For example, a decoded input of 08 05 keeps 2 bytes, so this returns 2 and encode writes
      // those 2 bytes.
      override fun encodedSize(value: BranNdefEventOnReadNdefFailure): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNdefEventOnReadNdefFailure) {
        writer.writeBytes(value.unknownFields)
      }

      // An empty input ends forEachTag at once and produces an empty message equal to a default
      // instance.
      override fun decode(reader: ProtoReader): BranNdefEventOnReadNdefFailure {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNdefEventOnReadNdefFailure(
          unknownFields = unknownFields
        )
      }

      // Removes the only data the message has.
      override fun redact(value: BranNdefEventOnReadNdefFailure): BranNdefEventOnReadNdefFailure = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNdefEventOnReadNdefFailure> = AndroidMessage.newCreator(ADAPTER)

    /**
     * serialVersionUID is fixed at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
