// Stand-in for Wire's ProtoReader: reads a protobuf message field by field from a source, keeping unknown fields per message.
package com.squareup.wire

import java.io.EOFException
import java.io.IOException
import java.net.ProtocolException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ProtoReader(private val source: BufferedSource) {
  /** Bytes read so far. */
  private var pos = 0L
  /** Where the current message ends; Long.MAX_VALUE at the top, where the source's end ends it. */
  private var limit = Long.MAX_VALUE
  /** What the next read expects: a tag, or a value of one wire type. */
  private var state: FieldEncoding? = FieldEncoding.LENGTH_DELIMITED
  /** Where the pending length-delimited value ends; the top-level message has no length. */
  private var pushedLimit = Long.MAX_VALUE
  private var tag = -1
  private var nextFieldEncoding: FieldEncoding? = null
  /** While a packed run is read: its end and element type; nextTag repeats its tag until the end. */
  private var packedLimit = -1L
  private var packedEncoding: FieldEncoding? = null
  /** Unknown fields of each message being read, innermost last. */
  private val unknownFields = ArrayList<Buffer>()

  /** Enters a length-delimited message; hand the token back to [endMessageAndGetUnknownFields] or [endMessage]. */
  @Throws(IOException::class)
  fun beginMessage(): Long {
    check(state == FieldEncoding.LENGTH_DELIMITED) { "Unexpected call to beginMessage()" }
    if (unknownFields.size >= RECURSION_LIMIT) throw IOException("Wire recursion limit exceeded")
    val token = limit
    limit = pushedLimit
    pushedLimit = -1L
    state = null
    unknownFields.add(Buffer())
    return token
  }

  /** Leaves the message entered with [token]; returns the fields it held that the caller did not read. */
  @Throws(IOException::class)
  fun endMessageAndGetUnknownFields(token: Long): ByteString {
    check(state == null && unknownFields.isNotEmpty()) { "Unexpected call to endMessage()" }
    if (limit != Long.MAX_VALUE && pos != limit) throw IOException("Expected to end at $limit but was $pos")
    limit = token
    return unknownFields.removeAt(unknownFields.size - 1).readByteString()
  }

  @Throws(IOException::class)
  fun endMessage(token: Long) {
    endMessageAndGetUnknownFields(token)
  }

  /** Reads every field of a message, handing each tag to [tagHandler]; returns the unknown fields. */
  @Throws(IOException::class)
  inline fun forEachTag(tagHandler: (Int) -> Any): ByteString {
    val token = beginMessage()
    while (true) {
      val tag = nextTag()
      if (tag == -1) break
      tagHandler(tag)
    }
    return endMessageAndGetUnknownFields(token)
  }

  /** The next field's number, or -1 at the end of the current message. Elements of a packed run come one tag each. */
  @Throws(IOException::class)
  fun nextTag(): Int {
    if (packedLimit != -1L) {
      if (pos < packedLimit) {
        state = packedEncoding
        nextFieldEncoding = packedEncoding
        return tag
      }
      if (pos > packedLimit) throw ProtocolException("Packed value ran past its length")
      packedLimit = -1L
      packedEncoding = null
    }
    check(state == null) { "Unexpected call to nextTag()" }
    while (pos < limit && !(limit == Long.MAX_VALUE && source.exhausted())) {
      val tagAndType = readVarint32Internal()
      if (tagAndType == 0) throw ProtocolException("Unexpected tag 0")
      tag = tagAndType ushr 3
      when (val wireType = tagAndType and 0x7) {
        3 -> skipGroup(tag)
        4 -> throw ProtocolException("Unexpected end group")
        else -> {
          val encoding = FieldEncoding.of(wireType) ?: throw ProtocolException("Unexpected field encoding: $wireType")
          if (encoding == FieldEncoding.LENGTH_DELIMITED) {
            val length = readVarint32Internal()
            if (length < 0) throw ProtocolException("Negative length: $length")
            pushedLimit = pos + length
            if (pushedLimit > limit) throw EOFException()
          }
          state = encoding
          nextFieldEncoding = encoding
          return tag
        }
      }
    }
    return -1
  }

  /** The encoding of the field [nextTag] just returned. */
  fun peekFieldEncoding(): FieldEncoding? = nextFieldEncoding

  /** Reads the current field's value and keeps it, with [tag], among the current message's unknown fields. */
  @Throws(IOException::class)
  fun readUnknownField(tag: Int) {
    val encoding = peekFieldEncoding()!!
    addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(this))
  }

  /** Keeps [value], a field numbered [tag], among the current message's unknown fields. */
  @Suppress("UNCHECKED_CAST")
  @Throws(IOException::class)
  fun addUnknownField(tag: Int, fieldEncoding: FieldEncoding, value: Any?) {
    (fieldEncoding.rawProtoAdapter() as ProtoAdapter<Any>)
      .encodeWithTag(ProtoWriter(unknownFields.last()), tag, value)
  }

  @Throws(IOException::class)
  fun readBytes(): ByteString {
    val byteCount = beforeLengthDelimitedScalar()
    if (byteCount == -1L) return source.readByteString().also { pos += it.size }
    pos += byteCount
    return source.readByteString(byteCount)
  }

  @Throws(IOException::class)
  fun readString(): String {
    val byteCount = beforeLengthDelimitedScalar()
    if (byteCount == -1L) return source.readByteString().also { pos += it.size }.utf8()
    pos += byteCount
    return source.readUtf8(byteCount)
  }

  @Throws(IOException::class)
  fun readVarint32(): Int {
    beforeScalar(FieldEncoding.VARINT)
    return readVarint32Internal().also { afterScalar() }
  }

  @Throws(IOException::class)
  fun readVarint64(): Long {
    beforeScalar(FieldEncoding.VARINT)
    var shift = 0
    var result = 0L
    while (shift < 64) {
      val b = readByte()
      result = result or ((b and 0x7f).toLong() shl shift)
      if (b and 0x80 == 0) {
        afterScalar()
        return result
      }
      shift += 7
    }
    throw ProtocolException("Malformed varint")
  }

  @Throws(IOException::class)
  fun readFixed32(): Int {
    beforeScalar(FieldEncoding.FIXED32)
    var result = 0
    for (shift in 0 until 32 step 8) result = result or (readByte() shl shift)
    afterScalar()
    return result
  }

  @Throws(IOException::class)
  fun readFixed64(): Long {
    beforeScalar(FieldEncoding.FIXED64)
    var result = 0L
    for (shift in 0 until 64 step 8) result = result or (readByte().toLong() shl shift)
    afterScalar()
    return result
  }

  /** The length of the pending value, or -1 when it is the whole top-level input. */
  private fun beforeLengthDelimitedScalar(): Long {
    check(state == FieldEncoding.LENGTH_DELIMITED) { "Expected LENGTH_DELIMITED but was $state" }
    val byteCount = if (pushedLimit == Long.MAX_VALUE) -1L else pushedLimit - pos
    source.require(maxOf(byteCount, 0L))
    state = null
    pushedLimit = -1L
    return byteCount
  }

  /** A length-delimited value where a scalar is expected is a packed run of such scalars. */
  private fun beforeScalar(expected: FieldEncoding) {
    if (state == FieldEncoding.LENGTH_DELIMITED && pushedLimit != Long.MAX_VALUE) {
      packedLimit = pushedLimit
      packedEncoding = expected
      pushedLimit = -1L
      state = expected
    }
    check(state == expected || (state == FieldEncoding.LENGTH_DELIMITED && pushedLimit == Long.MAX_VALUE)) {
      "Expected $expected but was $state"
    }
  }

  private fun afterScalar() {
    state = null
  }

  private fun readByte(): Int {
    source.require(1)
    pos++
    return source.readByte().toInt() and 0xff
  }

  private fun readVarint32Internal(): Int {
    var result = 0
    var shift = 0
    while (shift < 64) {
      val b = readByte()
      // Bits past 32 (sign extension of a negative int32) are dropped.
      if (shift < 32) result = result or ((b and 0x7f) shl shift)
      if (b and 0x80 == 0) return result
      shift += 7
    }
    throw ProtocolException("Malformed varint")
  }

  /** Skips a deprecated group up to its end-group tag. */
  private fun skipGroup(expectedEndTag: Int) {
    while (pos < limit && !(limit == Long.MAX_VALUE && source.exhausted())) {
      val tagAndType = readVarint32Internal()
      val fieldNumber = tagAndType ushr 3
      when (tagAndType and 0x7) {
        0 -> readVarint32Internal()
        1 -> repeat(8) { readByte() }
        2 -> {
          val length = readVarint32Internal().toLong()
          source.skip(length)
          pos += length
        }
        3 -> skipGroup(fieldNumber)
        4 -> {
          if (fieldNumber != expectedEndTag) throw ProtocolException("Unexpected end group")
          return
        }
        5 -> repeat(4) { readByte() }
        else -> throw ProtocolException("Unexpected field encoding")
      }
    }
    throw EOFException()
  }

  private companion object {
    const val RECURSION_LIMIT = 100
  }
}
