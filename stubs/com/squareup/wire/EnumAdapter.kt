// Stand-in for Wire's EnumAdapter: encodes a WireEnum as its number, a varint.
package com.squareup.wire

import kotlin.reflect.KClass

abstract class EnumAdapter<E : WireEnum> protected constructor(
  type: KClass<E>,
  syntax: Syntax,
  identity: E?,
) : ProtoAdapter<E>(FieldEncoding.VARINT, type, null, syntax, identity, null) {
  protected constructor(type: Class<E>, syntax: Syntax, identity: E?) : this(type.kotlin, syntax, identity)

  override fun encodedSize(value: E): Int = ProtoWriter.int32Size(value.value)

  override fun encode(writer: ProtoWriter, value: E) {
    writer.writeSignedVarint32(value.value)
  }

  /** Throws EnumConstantNotFoundException for a number with no constant. */
  override fun decode(reader: ProtoReader): E {
    val value = reader.readVarint32()
    return fromValue(value) ?: throw EnumConstantNotFoundException(value, type)
  }

  override fun redact(value: E): E = throw UnsupportedOperationException()

  /** The constant numbered [value], or null. */
  protected abstract fun fromValue(value: Int): E?
}
