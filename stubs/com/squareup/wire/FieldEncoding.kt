// Stand-in for Wire's FieldEncoding: the protobuf wire types, each with the adapter that reads a field of that type raw.
package com.squareup.wire

enum class FieldEncoding(internal val value: Int) {
  VARINT(0),
  FIXED64(1),
  LENGTH_DELIMITED(2),
  FIXED32(5);

  /** The adapter that keeps a field of this encoding as-is: Long, Int or ByteString. */
  fun rawProtoAdapter(): ProtoAdapter<*> = when (this) {
    VARINT -> ProtoAdapter.UINT64
    FIXED32 -> ProtoAdapter.FIXED32
    FIXED64 -> ProtoAdapter.FIXED64
    LENGTH_DELIMITED -> ProtoAdapter.BYTES
  }

  internal companion object {
    fun of(wireType: Int): FieldEncoding? = values().firstOrNull { it.value == wireType }
  }
}
