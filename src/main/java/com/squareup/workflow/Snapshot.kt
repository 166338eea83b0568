package com.squareup.workflow

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString

/**
 * The saved form of one workflow's state in the earlier API. Its bytes are made the first time
 * they are asked for.
 */
class Snapshot private constructor(private val toByteString: () -> ByteString) {

  val bytes: ByteString by lazy { toByteString() }

  fun bytes(): ByteString = bytes

  override fun equals(other: Any?): Boolean = other is Snapshot && bytes == other.bytes

  override fun hashCode(): Int = bytes.hashCode()

  override fun toString(): String = "Snapshot($bytes)"

  companion object {
    @JvmField val EMPTY: Snapshot = of(ByteString.EMPTY)

    fun of(byteString: ByteString): Snapshot = Snapshot { byteString }

    fun of(lazy: () -> ByteString): Snapshot = Snapshot(lazy)

    /** A snapshot of what [lazy] writes. */
    fun write(lazy: (BufferedSink) -> Unit): Snapshot = of {
      Buffer().also { lazy(it) }.readByteString()
    }
  }
}

fun BufferedSink.writeUtf8WithLength(str: String): BufferedSink {
  val bytes = str.toByteArray(Charsets.UTF_8)
  return writeInt(bytes.size).write(bytes)
}

fun BufferedSource.readUtf8WithLength(): String = readUtf8(readInt().toLong())

/** Writes a flag, then the string when there is one. */
fun BufferedSink.writeOptionalUtf8WithLength(str: String?): BufferedSink {
  writeInt(if (str == null) 0 else 1)
  return if (str == null) this else writeUtf8WithLength(str)
}

fun BufferedSource.readOptionalUtf8WithLength(): String? =
  if (readInt() == 1) readUtf8WithLength() else null

fun BufferedSource.readBooleanFromInt(): Boolean = readInt() == 1

fun <T : Enum<T>> BufferedSink.writeEnumByOrdinal(enumVal: T): BufferedSink = writeInt(enumVal.ordinal)

inline fun <reified T : Enum<T>> BufferedSource.readEnumByOrdinal(): T = enumValues<T>()[readInt()]
