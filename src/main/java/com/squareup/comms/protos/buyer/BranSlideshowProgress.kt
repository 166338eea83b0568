/*
 * Defines a field-less proto2 message whose only state is the byte string of unrecognized tags.
 * Decoding through ADAPTER stores every input tag in that byte string, and encoding emits it
 * unchanged. The builder, copy and the Parcel creator all move the same bytes between instances.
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

class BranSlideshowProgress(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranSlideshowProgress, BranSlideshowProgress.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranSlideshowProgress) return false
    // Only unknownFields is compared, since there are no declared fields to compare.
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
    return result.joinToString(prefix = "BranSlideshowProgress{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranSlideshowProgress = BranSlideshowProgress(unknownFields)

  /**
   * build() gathers whatever addUnknownFields supplied, so a builder from newBuilder reproduces
   * this message's bytes.
   */
  class Builder : Message.Builder<BranSlideshowProgress, Builder>() {
    override fun build(): BranSlideshowProgress = BranSlideshowProgress(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranSlideshowProgress> = object : ProtoAdapter<BranSlideshowProgress>(
      FieldEncoding.LENGTH_DELIMITED,
      BranSlideshowProgress::class,
      "type.googleapis.com/squareup.comms.BranSlideshowProgress",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranSlideshowProgress): Int {
        // For a message decoded from 7 bytes of unknown tags, this returns 7, the exact length
        // that encode will write.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranSlideshowProgress) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranSlideshowProgress {
        // Reads until the message ends. An empty input yields an instance with no bytes, equal to
        // the default.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranSlideshowProgress(
          unknownFields = unknownFields
        )
      }

      // Returns a copy with no retained bytes. toString is unaffected, since it never prints them.
      override fun redact(value: BranSlideshowProgress): BranSlideshowProgress = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranSlideshowProgress> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
