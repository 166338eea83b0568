/*
 * Defines a protobuf message with two optional string fields, key at tag 1 and value at tag 2,
 * plus any unknown-field bytes met while decoding. ADAPTER's decode fills local variables tag by
 * tag and builds the instance at the end. Encode and encodedSize walk the same two tags in the
 * same order and then append the unknown bytes. Builder mirrors the two fields for step-by-step
 * construction, and newBuilder and copy carry the current values across.
 */
package com.squareup.protos.connect.v2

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
 * A key and value a third party attaches to a payment.
 */
public class AuxiliaryInfo(
  key: String? = null,
  value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AuxiliaryInfo, AuxiliaryInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  /**
   * Null means the field is absent: encoding skips it and toString leaves it out.
   */
  @JvmField
  public val key: String? = key

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val value: String? = value

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuxiliaryInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  /**
   * Combines the parts in a fixed order with multiplier 37 and counts a null field as 0. For
   * unknown-field hash h, key hash k and a null value, the result is (h * 37 + k) * 37. A result
   * of 0 is not cached and is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Strings pass through sanitize before printing, and absent fields are omitted, so an instance
   * with both fields null prints AuxiliaryInfo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "AuxiliaryInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    key: String? = this.key,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields,
  ): AuxiliaryInfo = AuxiliaryInfo(key, value, unknownFields)

  public class Builder : Message.Builder<AuxiliaryInfo, Builder>() {
    @JvmField
    public var key: String? = null

    @JvmField
    public var value: String? = null

    public fun key(key: String?): Builder = apply {
      this.key = key
    }

    public fun value(value: String?): Builder = apply {
      this.value = value
    }

    override fun build(): AuxiliaryInfo = AuxiliaryInfo(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuxiliaryInfo> = object : ProtoAdapter<AuxiliaryInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      AuxiliaryInfo::class,
      "type.googleapis.com/squareup.connect.v2.AuxiliaryInfo",
      Syntax.PROTO_2,
      null
    ) {
      // A null field adds 0 bytes here, matching encode, which writes nothing for it.
      override fun encodedSize(`value`: AuxiliaryInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AuxiliaryInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag repeats in the input, the later string overwrites the earlier one, since each
      // case assigns rather than appends.
      override fun decode(reader: ProtoReader): AuxiliaryInfo {
        var key: String? = null
        var value: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuxiliaryInfo(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; key and value survive redaction unchanged.
      override fun redact(`value`: AuxiliaryInfo): AuxiliaryInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<AuxiliaryInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
