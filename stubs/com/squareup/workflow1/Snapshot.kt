// Stand-in for the workflow library (core): Snapshot and the okio read/write helpers used with it.
package com.squareup.workflow1

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString

/**
 * The saved form of one workflow's state. Its bytes are made the first time they are asked for,
 * so a snapshot that is never saved costs nothing.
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

fun BufferedSink.writeBooleanAsInt(bool: Boolean): BufferedSink = writeInt(if (bool) 1 else 0)

fun BufferedSource.readBooleanFromInt(): Boolean = readInt() == 1

fun BufferedSink.writeByteStringWithLength(bytes: ByteString): BufferedSink =
  writeInt(bytes.size).write(bytes)

fun BufferedSource.readByteStringWithLength(): ByteString = readByteString(readInt().toLong())
