// Stand-in for OkHttp's RequestBody: the content of a request, written to a sink when it is sent.
package okhttp3

import java.io.File
import java.io.IOException
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSink
import okio.ByteString
import okio.source

abstract class RequestBody {
  abstract fun contentType(): MediaType?

  /** The byte count written by [writeTo], or -1 when it is not known in advance. */
  open fun contentLength(): Long = -1L

  @Throws(IOException::class)
  abstract fun writeTo(sink: BufferedSink)

  companion object {
    /** The text, UTF-8 encoded unless [contentType] names another charset. */
    fun String.toRequestBody(contentType: MediaType? = null): RequestBody {
      var type = contentType
      var charset = Charsets.UTF_8
      if (type != null) {
        val named = type.charset()
        if (named == null) {
          type = "$type; charset=utf-8".toMediaTypeOrNull()
        } else {
          charset = named
        }
      }
      return toByteArray(charset).toRequestBody(type)
    }

    fun ByteArray.toRequestBody(
      contentType: MediaType? = null,
      offset: Int = 0,
      byteCount: Int = size
    ): RequestBody {
      require(offset >= 0 && byteCount >= 0 && offset + byteCount <= size) {
        "offset $offset and byteCount $byteCount out of range for $size bytes"
      }
      val bytes = this
      return object : RequestBody() {
        override fun contentType() = contentType
        override fun contentLength() = byteCount.toLong()
        override fun writeTo(sink: BufferedSink) {
          sink.write(bytes, offset, byteCount)
        }
      }
    }

    fun ByteString.toRequestBody(contentType: MediaType? = null): RequestBody =
      toByteArray().toRequestBody(contentType)

    /** The file's content, read when the request is sent. */
    fun File.asRequestBody(contentType: MediaType? = null): RequestBody {
      val file = this
      return object : RequestBody() {
        override fun contentType() = contentType
        override fun contentLength() = file.length()
        override fun writeTo(sink: BufferedSink) {
          FileInputStream(file).source().use { sink.writeAll(it) }
        }
      }
    }

    @JvmStatic
    fun create(contentType: MediaType?, file: File): RequestBody = file.asRequestBody(contentType)
  }
}
