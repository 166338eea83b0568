// Stand-in for okio's top-level functions (Java sees them as Okio.source, Okio.sink, Okio.buffer): streams as Sources and Sinks.
@file:JvmName("Okio")

package okio

import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream

fun InputStream.source(): Source = object : Source {
  override fun read(sink: Buffer, byteCount: Long): Long {
    val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
    val read = this@source.read(bytes)
    if (read == -1) return -1
    sink.write(bytes, 0, read)
    return read.toLong()
  }

  override fun close() = this@source.close()
}

fun OutputStream.sink(): Sink = object : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    this@sink.write(source.readByteArray(byteCount))
  }

  override fun flush() = this@sink.flush()
  override fun close() = this@sink.close()
}

fun Source.buffer(): BufferedSource = RealBufferedSource(this)

fun Sink.buffer(): BufferedSink = RealBufferedSink(this)

/** Reads ahead from [source] into [buffer] only as far as each read needs. */
private class RealBufferedSource(private val source: Source) : BufferedSource {
  override val buffer = Buffer()

  override fun request(byteCount: Long): Boolean {
    while (buffer.size < byteCount) {
      if (source.read(buffer, maxOf(8192L, byteCount - buffer.size)) == -1L) return false
    }
    return true
  }

  override fun require(byteCount: Long) {
    if (!request(byteCount)) throw EOFException()
  }

  override fun exhausted(): Boolean = !request(1)
  override fun readByte(): Byte = buffer.also { require(1) }.readByte()
  override fun readInt(): Int = buffer.also { require(4) }.readInt()
  override fun readLong(): Long = buffer.also { require(8) }.readLong()
  override fun readByteString(): ByteString = buffer.also { readAll() }.readByteString()
  override fun readByteString(byteCount: Long): ByteString = buffer.also { require(byteCount) }.readByteString(byteCount)
  override fun readByteArray(): ByteArray = buffer.also { readAll() }.readByteArray()
  override fun readByteArray(byteCount: Long): ByteArray = buffer.also { require(byteCount) }.readByteArray(byteCount)
  override fun readUtf8(): String = buffer.also { readAll() }.readUtf8()
  override fun readUtf8(byteCount: Long): String = buffer.also { require(byteCount) }.readUtf8(byteCount)
  override fun skip(byteCount: Long) = buffer.also { require(byteCount) }.skip(byteCount)

  private fun readAll() {
    while (source.read(buffer, 8192) != -1L) Unit
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    if (!request(1)) return -1
    return buffer.read(sink, byteCount)
  }

  // Close is not overridden, so closing this stream leaves the source open; okio's stream closes
  // the source.
  override fun inputStream(): InputStream = object : InputStream() {
    override fun read(): Int = if (exhausted()) -1 else readByte().toInt() and 0xff
    override fun read(b: ByteArray, off: Int, len: Int): Int =
      if (exhausted()) -1 else buffer.inputStream().read(b, off, len)
  }

  // No closed state is kept, unlike okio, which also clears the buffer and refuses later calls.
  override fun close() = source.close()
}

/** Collects writes in [buffer] and hands them to [sink] on emit, flush and close. */
private class RealBufferedSink(private val sink: Sink) : BufferedSink {
  override val buffer = Buffer()

  /**
   * Unlike okio, which hands each full 8192-byte segment to the sink after every write, these
   * writes stay in the buffer until emit, flush or close.
   */
  override fun write(byteString: ByteString) = apply { buffer.write(byteString) }
  override fun write(source: ByteArray) = apply { buffer.write(source) }
  override fun write(source: ByteArray, offset: Int, byteCount: Int) = apply { buffer.write(source, offset, byteCount) }
  override fun writeUtf8(string: String) = apply { buffer.writeUtf8(string) }
  override fun writeByte(b: Int) = apply { buffer.writeByte(b) }
  override fun writeInt(i: Int) = apply { buffer.writeInt(i) }
  override fun writeLong(v: Long) = apply { buffer.writeLong(v) }
  override fun write(source: Buffer, byteCount: Long) = buffer.write(source, byteCount)
  override fun writeAll(source: Source): Long = buffer.writeAll(source).also { emit() }

  override fun emit() = apply {
    if (buffer.size > 0) sink.write(buffer, buffer.size)
  }

  override fun flush() {
    emit()
    sink.flush()
  }

  override fun close() {
    emit()
    sink.close()
  }

  /**
   * Close is not overridden, so it neither emits nor closes the sink; okio's stream closes this
   * sink.
   */
  override fun outputStream(): OutputStream = object : OutputStream() {
    override fun write(b: Int) {
      writeByte(b)
    }
    override fun write(b: ByteArray, off: Int, len: Int) {
      this@RealBufferedSink.write(b, off, len)
    }
    override fun flush() = this@RealBufferedSink.flush()
  }
}
