/*
 * Defines a protobuf message of two optional strings, name and text_value, together with the Wire
 * adapter that sizes, encodes, decodes and redacts it. Instances come from the constructor, copy,
 * Builder.build or ADAPTER.decode, and newBuilder hands the values back to a Builder for edits.
 * Tags this code does not know are kept in unknownFields on decode and written out again on
 * encode. CREATOR parcels the message through the same adapter.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A named value another application keeps on the contact.
 */
class AppField(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val text_value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AppField, AppField.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.text_value = text_value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Retained unknown bytes count too, so two messages with equal names and text values but
   * different unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppField) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (text_value != other.text_value) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, where 0 means not computed yet. Each
   * field folds in as result*37 plus its hash, with null counting as 0. With unknownFields hashing
   * to u, name to n and text_value null, the result is (u*37 + n)*37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (name?.hashCode() ?: 0)
    result = result * 37 + (text_value?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (text_value != null) result += """text_value=${sanitize(text_value)}"""
    return result.joinToString(prefix = "AppField{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    text_value: String? = this.text_value,
    unknownFields: ByteString = this.unknownFields
  ): AppField = AppField(name, text_value, unknownFields)

  class Builder : Message.Builder<AppField, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var text_value: String? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun text_value(text_value: String?): Builder {
      this.text_value = text_value
      return this
    }

    override fun build(): AppField = AppField(
      name = name,
      text_value = text_value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppField> = object : ProtoAdapter<AppField>(
      FieldEncoding.LENGTH_DELIMITED,
      AppField::class,
      "type.googleapis.com/squareup.client.rolodex.AppField",
      Syntax.PROTO_2,
      null
    ) {
      // Must match what encode writes: a null field adds 0 here and is skipped there. For name
      // "ab" under tag 1 this adds 4 bytes: one key byte, one length byte and two bytes of text.
      override fun encodedSize(value: AppField): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppField) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_value)
        writer.writeBytes(value.unknownFields)
      }

      // Reads to the end of the message. A repeated tag overwrites the earlier value, and every
      // unmatched tag is saved by readUnknownField into the bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): AppField {
        var name: String? = null
        var text_value: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> text_value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppField(
          name = name,
          text_value = text_value,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown fields; name and text_value are kept.
      override fun redact(value: AppField): AppField = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AppField> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
