// Stand-in for okio's Buffer: an in-memory byte queue that is both a BufferedSource and a BufferedSink.
package okio

import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream

class Buffer : BufferedSource, BufferedSink {
  private var data = ByteArray(64)
  private var pos = 0
  private var limit = 0

  /** The number of bytes that can be read now. */
  @get:JvmName("size")
  val size: Long
    get() = (limit - pos).toLong()

  override val buffer: Buffer
    get() = this

  private fun ensureCapacity(extra: Int) {
    if (limit + extra <= data.size) return
    val count = limit - pos
    if (count + extra <= data.size / 2) {
      data.copyInto(data, 0, pos, limit)
    } else {
      data = data.copyInto(ByteArray(maxOf(data.size * 2, count + extra)), 0, pos, limit)
    }
    pos = 0
    limit = count
  }

  fun clear() {
    pos = 0
    limit = 0
  }

  fun copy(): Buffer = Buffer().write(data, pos, limit - pos)

  // Reads.

  override fun exhausted(): Boolean = pos == limit
  override fun request(byteCount: Long): Boolean = size >= byteCount
  override fun require(byteCount: Long) {
    if (size < byteCount) throw EOFException()
  }

  override fun readByte(): Byte {
    require(1)
    return data[pos++]
  }

  override fun readInt(): Int {
    require(4)
    var v = 0
    repeat(4) { v = (v shl 8) or (data[pos++].toInt() and 0xff) }
    return v
  }

  override fun readLong(): Long {
    require(8)
    var v = 0L
    repeat(8) { v = (v shl 8) or (data[pos++].toLong() and 0xff) }
    return v
  }

  override fun readByteArray(): ByteArray = readByteArray(size)

  override fun readByteArray(byteCount: Long): ByteArray {
    require(byteCount)
    val out = data.copyOfRange(pos, pos + byteCount.toInt())
    pos += byteCount.toInt()
    return out
  }

  override fun readByteString(): ByteString = ByteString(readByteArray())
  override fun readByteString(byteCount: Long): ByteString = ByteString(readByteArray(byteCount))
  override fun readUtf8(): String = String(readByteArray(), Charsets.UTF_8)
  override fun readUtf8(byteCount: Long): String = String(readByteArray(byteCount), Charsets.UTF_8)

  override fun skip(byteCount: Long) {
    require(byteCount)
    pos += byteCount.toInt()
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    if (exhausted()) return -1
    val count = minOf(byteCount, size).toInt()
    sink.write(data, pos, count)
    pos += count
    return count.toLong()
  }

  override fun inputStream(): InputStream = object : InputStream() {
    override fun read(): Int = if (exhausted()) -1 else readByte().toInt() and 0xff
    override fun read(b: ByteArray, off: Int, len: Int): Int {
      if (exhausted()) return -1
      val count = minOf(len.toLong(), size).toInt()
      data.copyInto(b, off, pos, pos + count)
      pos += count
      return count
    }
    override fun available(): Int = size.toInt()
  }

  // Writes.

  override fun write(byteString: ByteString): Buffer = write(byteString.data, 0, byteString.size)
  override fun write(source: ByteArray): Buffer = write(source, 0, source.size)

  override fun write(source: ByteArray, offset: Int, byteCount: Int): Buffer {
    ensureCapacity(byteCount)
    source.copyInto(data, limit, offset, offset + byteCount)
    limit += byteCount
    return this
  }

  override fun writeUtf8(string: String): Buffer = write(string.toByteArray(Charsets.UTF_8))

  override fun writeByte(b: Int): Buffer {
    ensureCapacity(1)
    data[limit++] = b.toByte()
    return this
  }

  override fun writeInt(i: Int): Buffer {
    for (shift in 24 downTo 0 step 8) writeByte(i ushr shift)
    return this
  }

  override fun writeLong(v: Long): Buffer {
    for (shift in 56 downTo 0 step 8) writeByte((v ushr shift).toInt())
    return this
  }

  /**
   * Writing a buffer into itself is not rejected here, while okio throws IllegalArgumentException
   * for source == this.
   */
  override fun write(source: Buffer, byteCount: Long) {
    source.require(byteCount)
    write(source.data, source.pos, byteCount.toInt())
    source.pos += byteCount.toInt()
  }

  override fun writeAll(source: Source): Long {
    var total = 0L
    while (true) {
      val read = source.read(this, 8192)
      if (read == -1L) return total
      total += read
    }
  }

  override fun emit(): Buffer = this
  override fun flush() {}
  override fun close() {}

  override fun outputStream(): OutputStream = object : OutputStream() {
    override fun write(b: Int) {
      writeByte(b)
    }
    override fun write(b: ByteArray, off: Int, len: Int) {
      this@Buffer.write(b, off, len)
    }
  }

  /** Equal when both hold the same readable bytes. */
  override fun equals(other: Any?): Boolean =
    other === this || (other is Buffer && snapshot() == other.snapshot())

  override fun hashCode(): Int = snapshot().hashCode()

  fun snapshot(): ByteString = ByteString(data.copyOfRange(pos, limit))

  /**
   * okio prints the content, as [text=...] or [hex=...], and uses [size=0] only for an empty
   * buffer. Here only the size is shown.
   */
  override fun toString(): String = "[size=$size]"
}
