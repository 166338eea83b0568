// Stand-in for OkHttp's MultipartBody: a multipart/form-data request body made of parts.
package okhttp3

import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink

class MultipartBody internal constructor(
  private val boundary: String,
  @get:JvmName("parts") val parts: List<Part>
) : RequestBody() {
  /**
   * The type is always multipart/form-data here, and the builder has no setType. In OkHttp it
   * defaults to multipart/mixed, and setType picks another.
   */
  private val contentType = "multipart/form-data; boundary=$boundary".toMediaType()

  override fun contentType() = contentType

  override fun contentLength(): Long {
    if (parts.any { it.body.contentLength() == -1L }) return -1L
    return Buffer().also { write(it, countOnly = true) }.size + parts.sumOf { it.body.contentLength() }
  }

  override fun writeTo(sink: BufferedSink) = write(sink, countOnly = false)

  /** Writes the framing, and the part bodies too unless [countOnly]. */
  private fun write(sink: BufferedSink, countOnly: Boolean) {
    for (part in parts) {
      sink.writeUtf8("--").writeUtf8(boundary).writeUtf8("\r\n")
      for ((name, value) in part.headers) sink.writeUtf8(name).writeUtf8(": ").writeUtf8(value).writeUtf8("\r\n")
      part.body.contentType()?.let { sink.writeUtf8("Content-Type: ").writeUtf8(it.toString()).writeUtf8("\r\n") }
      val length = part.body.contentLength()
      if (length != -1L) sink.writeUtf8("Content-Length: ").writeUtf8(length.toString()).writeUtf8("\r\n")
      sink.writeUtf8("\r\n")
      if (!countOnly) part.body.writeTo(sink)
      sink.writeUtf8("\r\n")
    }
    sink.writeUtf8("--").writeUtf8(boundary).writeUtf8("--\r\n")
  }

  /** One part: its Content-Disposition header and its body. */
  class Part private constructor(
    internal val headers: List<Pair<String, String>>,
    @get:JvmName("body") val body: RequestBody
  ) {
    companion object {
      @JvmStatic
      fun createFormData(name: String, value: String): Part = createFormData(name, null, value.toRequestBody())

      @JvmStatic
      fun createFormData(name: String, filename: String?, body: RequestBody): Part {
        val disposition = buildString {
          append("form-data; name=").appendQuoted(name)
          if (filename != null) append("; filename=").appendQuoted(filename)
        }
        return Part(listOf("Content-Disposition" to disposition), body)
      }

      private fun StringBuilder.appendQuoted(key: String) {
        append('"')
        for (c in key) {
          when (c) {
            '\n' -> append("%0A")
            '\r' -> append("%0D")
            '"' -> append("%22")
            else -> append(c)
          }
        }
        append('"')
      }
    }
  }

  class Builder @JvmOverloads constructor(private val boundary: String = UUID.randomUUID().toString()) {
    private val parts = mutableListOf<Part>()

    fun addPart(part: Part) = apply { parts += part }

    fun build(): MultipartBody {
      check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
      return MultipartBody(boundary, parts.toList())
    }
  }
}
