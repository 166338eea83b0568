// Stand-in for OkHttp's Request: method, URL, headers and body of one HTTP request.
package okhttp3

class Request internal constructor(
  @get:JvmName("url") val url: HttpUrl,
  @get:JvmName("method") val method: String,
  internal val headers: List<Pair<String, String>>,
  @get:JvmName("body") val body: RequestBody?
) {
  @get:JvmName("isHttps") val isHttps: Boolean get() = url.isHttps

  /** The last value of the header [name] (case-insensitive), or null. */
  fun header(name: String): String? = headers.lastOrNull { it.first.equals(name, ignoreCase = true) }?.second

  fun newBuilder(): Builder = Builder(this)

  override fun toString(): String = "Request{method=$method, url=$url}"

  class Builder() {
    private var url: HttpUrl? = null
    private var method = "GET"
    private val headers = mutableListOf<Pair<String, String>>()
    private var body: RequestBody? = null

    internal constructor(request: Request) : this() {
      url = request.url
      method = request.method
      headers += request.headers
      body = request.body
    }

    fun url(url: String): Builder = apply {
      // A ws: or wss: URL is not rewritten to http: or https: here, as OkHttp's builder does.
      this.url = HttpUrl.parse(url) ?: throw IllegalArgumentException("Expected an http or https URL: $url")
    }

    fun url(url: HttpUrl): Builder = apply { this.url = url }

    /** Sets the header [name] to [value], dropping the values it had. */
    fun header(name: String, value: String): Builder = apply {
      removeHeader(name)
      addHeader(name, value)
    }

    /** Adds a value for [name], keeping those already there. */
    fun addHeader(name: String, value: String): Builder = apply {
      require(name.isNotEmpty() && name.none { it <= ' ' || it >= '\u007f' || it == ':' }) {
        "Unexpected header name: $name"
      }
      require(value.none { (it < ' ' && it != '\t') || it >= '\u007f' }) {
        "Unexpected char in $name value"
      }
      headers += name to value
    }

    fun removeHeader(name: String): Builder = apply {
      headers.removeAll { it.first.equals(name, ignoreCase = true) }
    }

    fun method(method: String, body: RequestBody?): Builder = apply {
      require(method.isNotEmpty()) { "method is empty" }
      require(body == null || (method != "GET" && method != "HEAD")) { "method $method must not have a request body." }
      // Only POST, PUT and PATCH are held to need a body here. OkHttp also requires one for
      // PROPPATCH and REPORT.
      require(body != null || (method != "POST" && method != "PUT" && method != "PATCH")) {
        "method $method must have a request body."
      }
      this.method = method
      this.body = body
    }

    fun build(): Request = Request(checkNotNull(url) { "url == null" }, method, headers.toList(), body)
  }
}
