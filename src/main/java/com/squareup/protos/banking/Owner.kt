/*
 * Defines a proto2 message that pairs an optional OwnerType with an optional string id, with Wire
 * binary encoding and Android Parcelable support. Instances are immutable, and changes go through
 * copy or through newBuilder followed by build. ADAPTER writes type, then id, then preserved
 * unknown bytes. Its decoder keeps enum numbers it cannot map, so they survive re-encoding.
 * CREATOR parcels through ADAPTER.
 */
package com.squareup.protos.banking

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

class Owner(
  type: OwnerType? = null,
  id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Owner, Owner.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.OwnerType#ADAPTER"
  )
  /**
   * Null means absent. Type also stays null when the wire number matches no known constant, as the
   * decode method shows.
   */
  public val type: OwnerType? = type

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val id: String? = id

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Owner) return false
    // Unknown fields are compared too, so an Owner holding an unrecognized type number differs
    // from one with a null type and nothing else.
    return unknownFields == other.unknownFields
        && type == other.type
        && id == other.id
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a true hash of
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    // Null fields are omitted, so an Owner with neither field set prints as Owner{}.
    if (id != null) result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "Owner{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: OwnerType? = this.type,
    id: String? = this.id,
    unknownFields: ByteString = this.unknownFields
  ): Owner = Owner(type, id, unknownFields)

  class Builder : Message.Builder<Owner, Builder>() {
    @JvmField
    var type: OwnerType? = null

    @JvmField
    var id: String? = null

    fun type(type: OwnerType?): Builder {
      this.type = type
      return this
    }

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    // Unknown fields collected by the builder, including those copied in by newBuilder, pass into
    // the built message.
    public override fun build(): Owner = Owner(type, id, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Owner> = object : ProtoAdapter<Owner>(
      FieldEncoding.LENGTH_DELIMITED, 
      Owner::class, 
      "type.googleapis.com/squareup.banking.Owner", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Owner): Int {
        var size = value.unknownFields.size
        // A null type or id adds nothing here, which mirrors encode skipping it.
        size += OwnerType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += STRING.encodedSizeWithTag(2, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Owner) {
        OwnerType.ADAPTER.encodeWithTag(writer, 1, value.type)
        STRING.encodeWithTag(writer, 2, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Owner {
        var type: OwnerType? = null
        var id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped enum number throws and is re-recorded as a VARINT unknown field under
            // tag 1. For example, wire value 9 with no matching constant leaves type at its
            // previous value (null if there was none) and stores tag 1 = 9 in unknownFields, which
            // encode writes back after id.
            1 -> try {
              type = OwnerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Owner(
          type = type,
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped, which includes any preserved unrecognized type
      // number. The type and id stay as they are.
      override fun redact(value: Owner): Owner = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Owner> = AndroidMessage.newCreator(ADAPTER)
  }
}
