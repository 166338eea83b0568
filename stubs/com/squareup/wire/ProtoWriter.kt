// Stand-in for Wire's ProtoWriter: writes tags, varints, fixed-width values and length-delimited bytes to a sink.
package com.squareup.wire

import java.io.IOException
import okio.BufferedSink
import okio.ByteString

class ProtoWriter(private val sink: BufferedSink) {
  @Throws(IOException::class)
  fun writeBytes(value: ByteString) {
    sink.write(value)
  }

  @Throws(IOException::class)
  fun writeString(value: String) {
    sink.writeUtf8(value)
  }

  @Throws(IOException::class)
  fun writeTag(fieldNumber: Int, fieldEncoding: FieldEncoding) {
    writeVarint32((fieldNumber shl 3) or fieldEncoding.value)
  }

  /** An int32: negatives take ten bytes, sign-extended to 64 bits. */
  @Throws(IOException::class)
  fun writeSignedVarint32(value: Int) {
    if (value >= 0) writeVarint32(value) else writeVarint64(value.toLong())
  }

  /** [value] as an unsigned 32-bit varint. */
  @Throws(IOException::class)
  fun writeVarint32(value: Int) {
    var v = value
    while (v and 0x7f.inv() != 0) {
      sink.writeByte((v and 0x7f) or 0x80)
      v = v ushr 7
    }
    sink.writeByte(v)
  }

  @Throws(IOException::class)
  fun writeVarint64(value: Long) {
    var v = value
    while (v and 0x7fL.inv() != 0L) {
      sink.writeByte(((v and 0x7f) or 0x80).toInt())
      v = v ushr 7
    }
    sink.writeByte(v.toInt())
  }

  /** Little-endian, as the wire format has it. */
  @Throws(IOException::class)
  fun writeFixed32(value: Int) {
    for (shift in 0 until 32 step 8) sink.writeByte(value ushr shift)
  }

  @Throws(IOException::class)
  fun writeFixed64(value: Long) {
    for (shift in 0 until 64 step 8) sink.writeByte((value ushr shift).toInt())
  }

  internal companion object {
    fun tagSize(tag: Int): Int = varint32Size(tag shl 3)

    fun int32Size(value: Int): Int = if (value >= 0) varint32Size(value) else 10

    fun varint32Size(value: Int): Int = when {
      value and (0.inv() shl 7) == 0 -> 1
      value and (0.inv() shl 14) == 0 -> 2
      value and (0.inv() shl 21) == 0 -> 3
      value and (0.inv() shl 28) == 0 -> 4
      else -> 5
    }

    fun varint64Size(value: Long): Int {
      var size = 1
      var v = value ushr 7
      while (v != 0L) {
        size++
        v = v ushr 7
      }
      return size
    }
  }
}
