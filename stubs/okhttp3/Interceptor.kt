// Stand-in for OkHttp's Interceptor: sees each request on its way out and may change it or its response.
package okhttp3

import java.io.IOException

fun interface Interceptor {
  @Throws(IOException::class)
  fun intercept(chain: Chain): Response

  interface Chain {
    fun request(): Request

    /** Hands [request] to the next interceptor, or to the network after the last. */
    @Throws(IOException::class)
    fun proceed(request: Request): Response
  }
}
