/*
 * Defines an immutable Wire protobuf message that carries one required image URL string. Instances
 * are made with the constructor, `copy`, or `Builder`, and the companion `ADAPTER` encodes and
 * decodes them as proto2 bytes. The required field is checked in two places: `Builder.build`
 * throws when it was never set, and `decode` throws when tag 1 is absent from the input.
 * Unrecognized tags are kept as unknown fields and written back out.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ImageRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  val imageUrl: String,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ImageRequest, ImageRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.imageUrl = imageUrl
    // Copies the kept unknown bytes, so a builder-made copy re-encodes tags this class does not
    // model.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageRequest) return false
    // Differing unknown bytes make otherwise equal requests unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (imageUrl != other.imageUrl) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached, with 0 meaning not yet computed. A true hash of 0 is recomputed on each
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + imageUrl.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The URL is always printed because it is non-null, but it goes through `sanitize` first.
    result += """imageUrl=${sanitize(imageUrl)}"""
    return result.joinToString(prefix = "ImageRequest{", separator = ", ", postfix = "}")
  }

  fun copy(imageUrl: String = this.imageUrl, unknownFields: ByteString = this.unknownFields()):
      ImageRequest = ImageRequest(imageUrl, unknownFields)

  class Builder : Message.Builder<ImageRequest, Builder>() {
    // Nullable here only so an unset value can be detected in `build`.
    @JvmField
    var imageUrl: String? = null

    fun imageUrl(imageUrl: String): Builder = apply {
      this.imageUrl = imageUrl
    }

    /**
     * Throws if [imageUrl] is missing.
     */
    override fun build(): ImageRequest = ImageRequest(
      imageUrl = imageUrl ?: throw missingRequiredFields(imageUrl, "imageUrl"),
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Decoding needs the input to contain tag 1 at least once.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ImageRequest> = object : ProtoAdapter<ImageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImageRequest::class, 
      "type.googleapis.com/squareup.comms.ImageRequest",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ImageRequest): Int {
        var size = value.unknownFields().size
        // The string is never null here, so its tag and bytes are always counted.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.imageUrl)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ImageRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imageUrl)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ImageRequest {
        var imageUrl: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> imageUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input with no tag 1 fails here with a missing-required-field error instead of producing
        // a message.
        return ImageRequest(
          imageUrl = imageUrl ?: throw missingRequiredFields(imageUrl, "imageUrl"),
          unknownFields = unknownFields
        )
      }

      // Keeps the URL unchanged and only drops the unknown bytes.
      override fun redact(value: ImageRequest): ImageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels use the same protobuf bytes as `ADAPTER`, including the required-field check on
     * decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ImageRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
