// Stand-in for OkHttp's ResponseBody: the content of a response, read once from its source.
package okhttp3

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source

abstract class ResponseBody : Closeable {
  abstract fun contentType(): MediaType?

  /** The byte count, or -1 when it is not known. */
  abstract fun contentLength(): Long

  abstract fun source(): BufferedSource

  fun byteStream(): InputStream = source().inputStream()

  /** Reads the whole body and closes it. */
  @Throws(IOException::class)
  fun bytes(): ByteArray =
    try {
      source().readByteArray()
    } finally {
      close()
    }

  /** The whole body as text, decoded with the charset of its content type (UTF-8 by default). */
  @Throws(IOException::class)
  fun string(): String = String(bytes(), charset())

  fun charStream(): Reader = byteStream().reader(charset())

  private fun charset(): Charset = contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

  override fun close() = source().close()

  internal companion object {
    /** A body that has been read into memory. */
    fun of(bytes: ByteArray, contentType: MediaType?): ResponseBody = object : ResponseBody() {
      private val buffer = Buffer().write(bytes)
      override fun contentType() = contentType
      override fun contentLength() = bytes.size.toLong()
      override fun source(): BufferedSource = buffer
    }

    /** A body read from [stream] as the caller consumes it. */
    fun of(stream: InputStream, contentType: MediaType?, contentLength: Long): ResponseBody =
      object : ResponseBody() {
        private val source = stream.source().buffer()
        override fun contentType() = contentType
        override fun contentLength() = contentLength
        override fun source(): BufferedSource = source
      }
  }
}
