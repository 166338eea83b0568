// Stand-in for OkHttp's OkHttpClient: runs calls through the added interceptors and then over the network with the
// JDK's HttpURLConnection, honouring the TLS socket factory and the connect, read and call timeouts (the request body
// is sent in one piece with the request, so the write timeout is only kept for newBuilder()).
package okhttp3

import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.internal.toImmutableList
import okio.buffer
import okio.sink

open class OkHttpClient internal constructor(builder: Builder) : Call.Factory {
  @get:JvmName("interceptors") val interceptors: List<Interceptor> = builder.interceptors.toImmutableList()
  internal val sslSocketFactory: SSLSocketFactory? = builder.sslSocketFactory
  internal val trustManager: X509TrustManager? = builder.trustManager
  @get:JvmName("connectTimeoutMillis") val connectTimeoutMillis: Int = builder.connectTimeout
  @get:JvmName("readTimeoutMillis") val readTimeoutMillis: Int = builder.readTimeout
  @get:JvmName("writeTimeoutMillis") val writeTimeoutMillis: Int = builder.writeTimeout
  @get:JvmName("callTimeoutMillis") val callTimeoutMillis: Int = builder.callTimeout

  constructor() : this(Builder())

  override fun newCall(request: Request): Call = RealCall(this, request)

  /** A builder holding this client's settings, to make a client that differs in a few. */
  open fun newBuilder(): Builder = Builder(this)

  class Builder() {
    internal val interceptors = mutableListOf<Interceptor>()
    internal var sslSocketFactory: SSLSocketFactory? = null
    internal var trustManager: X509TrustManager? = null
    internal var connectTimeout = 10_000
    internal var readTimeout = 10_000
    internal var writeTimeout = 10_000
    internal var callTimeout = 0

    internal constructor(client: OkHttpClient) : this() {
      interceptors += client.interceptors
      sslSocketFactory = client.sslSocketFactory
      trustManager = client.trustManager
      connectTimeout = client.connectTimeoutMillis
      readTimeout = client.readTimeoutMillis
      writeTimeout = client.writeTimeoutMillis
      callTimeout = client.callTimeoutMillis
    }

    fun addInterceptor(interceptor: Interceptor) = apply { interceptors += interceptor }

    fun sslSocketFactory(sslSocketFactory: SSLSocketFactory, trustManager: X509TrustManager) = apply {
      this.sslSocketFactory = sslSocketFactory
      this.trustManager = trustManager
    }

    /** Zero means no timeout. */
    fun connectTimeout(timeout: Long, unit: TimeUnit) = apply { connectTimeout = millis(timeout, unit) }

    fun readTimeout(timeout: Long, unit: TimeUnit) = apply { readTimeout = millis(timeout, unit) }

    fun writeTimeout(timeout: Long, unit: TimeUnit) = apply { writeTimeout = millis(timeout, unit) }

    /** The budget of a whole call, from connecting to reading the last byte of the body; zero means none. */
    fun callTimeout(timeout: Long, unit: TimeUnit) = apply { callTimeout = millis(timeout, unit) }

    fun build(): OkHttpClient = OkHttpClient(this)

    private fun millis(timeout: Long, unit: TimeUnit): Int {
      require(timeout >= 0) { "timeout < 0" }
      val millis = unit.toMillis(timeout)
      require(millis <= Int.MAX_VALUE) { "timeout too large" }
      require(millis != 0L || timeout == 0L) { "timeout too small" }
      return millis.toInt()
    }
  }

  internal companion object {
    val watchdog by lazy { Timer("OkHttp watchdog", true) }
    val dispatcher by lazy {
      // The pool grows without limit, so every enqueued call starts at once. OkHttp's dispatcher
      // runs at most 64 calls in all and 5 per host, and queues the rest.
      Executors.newCachedThreadPool { runnable -> Thread(runnable, "OkHttp Dispatcher").apply { isDaemon = true } }
    }
  }
}

/** One call: the interceptors in turn, then [networkCall]. */
private class RealCall(private val client: OkHttpClient, private val originalRequest: Request) : Call {
  private val executed = AtomicBoolean()
  private val canceled = AtomicBoolean()
  private val timedOut = AtomicBoolean()
  @Volatile private var connection: HttpURLConnection? = null

  override fun request() = originalRequest

  override fun execute(): Response {
    check(executed.compareAndSet(false, true)) { "Already Executed" }
    val deadline = client.callTimeoutMillis.takeIf { it > 0 }?.let { schedule(it.toLong()) { timedOut.set(true); cancel() } }
    try {
      val response = Chain(0, originalRequest).proceed(originalRequest)
      if (deadline == null) return response
      // The budget covers reading the body as well, so the watchdog stays until the body is closed.
      return Response(
        response.request, response.code, response.message, response.headers,
        response.body?.let { body -> WatchedBody(body) { deadline.cancel() } }
      ).also { if (it.body == null) deadline.cancel() }
    } catch (e: IOException) {
      deadline?.cancel()
      throw if (timedOut.get()) InterruptedIOException("timeout").apply { initCause(e) } else e
    } catch (e: RuntimeException) {
      deadline?.cancel()
      throw e
    }
  }

  override fun enqueue(responseCallback: Callback) {
    // The "Already Executed" check runs on the pool thread here, so a second enqueue throws there
    // rather than from enqueue itself as in OkHttp. A RuntimeException from execute() also never
    // reaches the callback, which OkHttp reports through onFailure.
    OkHttpClient.dispatcher.execute {
      val response = try {
        execute()
      } catch (e: IOException) {
        responseCallback.onFailure(this, e)
        return@execute
      }
      responseCallback.onResponse(this, response)
    }
  }

  override fun cancel() {
    canceled.set(true)
    connection?.disconnect()
  }

  override fun isCanceled() = canceled.get()

  override fun clone(): Call = RealCall(client, originalRequest)

  private inner class Chain(private val index: Int, private val request: Request) : Interceptor.Chain {
    override fun request() = request

    override fun proceed(request: Request): Response {
      if (canceled.get()) throw IOException("Canceled")
      if (index == client.interceptors.size) return networkCall(request)
      val next = Chain(index + 1, request)
      val interceptor = client.interceptors[index]
      return interceptor.intercept(next)
    }
  }

  private fun networkCall(request: Request): Response {
    val connection = request.url.toUri().toURL().openConnection() as HttpURLConnection
    this.connection = connection
    if (canceled.get()) throw IOException("Canceled")
    if (connection is HttpsURLConnection) client.sslSocketFactory?.let { connection.sslSocketFactory = it }
    connection.connectTimeout = client.connectTimeoutMillis
    connection.readTimeout = client.readTimeoutMillis
    // HttpURLConnection does not follow a redirect that switches between http and https, which
    // OkHttp follows by default.
    connection.instanceFollowRedirects = true
    connection.useCaches = false
    connection.requestMethod = request.method
    for ((name, value) in request.headers) connection.addRequestProperty(name, value)
    val body = request.body
    try {
      if (body != null) {
        body.contentType()?.let {
          if (request.header("Content-Type") == null) connection.setRequestProperty("Content-Type", it.toString())
        }
        // Not in streaming mode: HttpURLConnection then sends the buffered body with the request
        // and, unlike in streaming mode, hands over the body of a 401 answer.
        connection.doOutput = true
        connection.outputStream.sink().buffer().use { sink -> body.writeTo(sink) }
      }
      val code = connection.responseCode
      if (code == -1) throw IOException("Unexpected response from ${request.url}")
      val headers = connection.headerFields.flatMap { (name, values) ->
        if (name == null) emptyList() else values.map { name to it }
      }
      val stream: InputStream? = if (code >= 400) connection.errorStream else connection.inputStream
      val contentType = connection.contentType?.toMediaTypeOrNull()
      val responseBody = ResponseBody.of(stream ?: InputStream.nullInputStream(), contentType, connection.contentLengthLong)
      return Response(request, code, connection.responseMessage ?: "", headers, responseBody)
    } catch (e: IOException) {
      connection.disconnect()
      throw if (canceled.get() && !timedOut.get()) IOException("Canceled", e) else e
    }
  }

  private fun schedule(delayMillis: Long, action: () -> Unit): TimerTask =
    object : TimerTask() {
      override fun run() = action()
    }.also { OkHttpClient.watchdog.schedule(it, delayMillis) }
}

/** A body that runs [onClose] once it is closed. */
private class WatchedBody(private val delegate: ResponseBody, private val onClose: () -> Unit) : ResponseBody() {
  override fun contentType() = delegate.contentType()
  override fun contentLength() = delegate.contentLength()
  override fun source() = delegate.source()
  override fun close() {
    try {
      delegate.close()
    } finally {
      onClose()
    }
  }
}
