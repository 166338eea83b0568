// Stand-in for okio's BufferedSource: a Source with typed, big-endian reads.
package okio

import java.io.InputStream

interface BufferedSource : Source {
  val buffer: Buffer

  fun exhausted(): Boolean
  /** True when at least [byteCount] bytes can be read. */
  fun request(byteCount: Long): Boolean
  /** Throws EOFException unless [byteCount] bytes can be read. */
  fun require(byteCount: Long)
  fun readByte(): Byte
  fun readInt(): Int
  fun readLong(): Long
  fun readByteString(): ByteString
  fun readByteString(byteCount: Long): ByteString
  fun readByteArray(): ByteArray
  fun readByteArray(byteCount: Long): ByteArray
  fun readUtf8(): String
  fun readUtf8(byteCount: Long): String
  fun skip(byteCount: Long)
  fun inputStream(): InputStream
}
