// Stand-in for OkHttp's Response: status, headers and body of one HTTP response.
package okhttp3

import java.io.Closeable

class Response internal constructor(
  @get:JvmName("request") val request: Request,
  @get:JvmName("code") val code: Int,
  @get:JvmName("message") val message: String,
  internal val headers: List<Pair<String, String>>,
  @get:JvmName("body") val body: ResponseBody?
) : Closeable {
  /** True for a 2xx status. */
  val isSuccessful: Boolean get() = code in 200..299

  /** The last value of the header [name] (case-insensitive), or null. */
  fun header(name: String): String? = headers.lastOrNull { it.first.equals(name, ignoreCase = true) }?.second

  override fun close() {
    checkNotNull(body) { "response is not eligible for a body and must not be closed" }.close()
  }

  override fun toString(): String = "Response{code=$code, message=$message, url=${request.url}}"
}
