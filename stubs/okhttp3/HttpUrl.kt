// Stand-in for OkHttp's HttpUrl: an http or https URL, parsed once.
package okhttp3

import java.net.URI

class HttpUrl private constructor(private val uri: URI) {
  @get:JvmName("scheme") val scheme: String = uri.scheme.lowercase()

  @get:JvmName("isHttps") val isHttps: Boolean get() = scheme == "https"

  @get:JvmName("host") val host: String = uri.host

  /** The path as sent, percent-encoded; "/" when the URL has none. */
  @get:JvmName("encodedPath") val encodedPath: String = uri.rawPath.ifEmpty { "/" }

  /** Resolves [link] against this URL, as a browser resolves a link; null when it is no http(s) URL. */
  fun resolve(link: String): HttpUrl? = parse(uri.resolve(link).toString())

  internal fun toUri(): URI = uri

  override fun equals(other: Any?): Boolean = other is HttpUrl && other.toString() == toString()
  override fun hashCode(): Int = toString().hashCode()
  override fun toString(): String = uri.toString()

  companion object {
    /** Parses an absolute http or https URL; throws IllegalArgumentException when it is not one. */
    @JvmStatic
    @JvmName("get")
    fun String.toHttpUrl(): HttpUrl = parse(this) ?: throw IllegalArgumentException("Expected an http or https URL: $this")

    /** Parses an absolute http or https URL, or returns null. */
    internal fun parse(url: String): HttpUrl? {
      val uri = try {
        URI(url)
      } catch (e: Exception) {
        return null
      }
      val scheme = uri.scheme?.lowercase()
      if ((scheme != "http" && scheme != "https") || uri.host == null) return null
      return HttpUrl(if (uri.rawPath.isNullOrEmpty()) uri.resolve("/") else uri)
    }
  }
}
