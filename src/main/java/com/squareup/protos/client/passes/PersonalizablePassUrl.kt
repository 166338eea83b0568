/*
 * Protobuf message that declares no fields: decode passes every tag to readUnknownField, so all
 * content ends up in unknownFields. encode writes those bytes back unchanged, and encodedSize is
 * their length. As a result, equals and hashCode depend only on those bytes, toString always gives
 * "PersonalizablePassUrl{}", and redact returns a message with no bytes at all.
 */
package com.squareup.protos.client.passes

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class PersonalizablePassUrl(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PersonalizablePassUrl, PersonalizablePassUrl.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PersonalizablePassUrl) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * A computed hash of 0 cannot be told from "not computed", so a message whose hash is 0
   * recomputes it on every call.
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
    return result.joinToString(prefix = "PersonalizablePassUrl{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): PersonalizablePassUrl = PersonalizablePassUrl(unknownFields)

  /**
   * Carries nothing but unknown fields, added through addUnknownFields and collected by
   * buildUnknownFields.
   */
  class Builder : Message.Builder<PersonalizablePassUrl, Builder>() {
    override fun build(): PersonalizablePassUrl = PersonalizablePassUrl(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PersonalizablePassUrl> = object : ProtoAdapter<PersonalizablePassUrl>(
      FieldEncoding.LENGTH_DELIMITED,
      PersonalizablePassUrl::class,
      "type.googleapis.com/squareup.client.passes.PersonalizablePassUrl",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: PersonalizablePassUrl): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: PersonalizablePassUrl) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PersonalizablePassUrl {
        // readUnknownField is the handler for every tag, so no tag is interpreted and each one is
        // kept as raw bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return PersonalizablePassUrl(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: PersonalizablePassUrl): PersonalizablePassUrl = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets an Android Parcel carry the message, using ADAPTER to write and read it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PersonalizablePassUrl> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
