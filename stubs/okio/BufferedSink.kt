// Stand-in for okio's BufferedSink: a Sink with typed, big-endian writes.
package okio

import java.io.OutputStream

interface BufferedSink : Sink {
  val buffer: Buffer

  fun write(byteString: ByteString): BufferedSink
  fun write(source: ByteArray): BufferedSink
  fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink
  fun writeUtf8(string: String): BufferedSink
  fun writeByte(b: Int): BufferedSink
  fun writeInt(i: Int): BufferedSink
  fun writeLong(v: Long): BufferedSink
  /** Reads [source] to its end into this; returns the byte count. */
  fun writeAll(source: Source): Long
  /** Hands the buffered bytes on to the underlying sink. */
  fun emit(): BufferedSink
  fun outputStream(): OutputStream
}
