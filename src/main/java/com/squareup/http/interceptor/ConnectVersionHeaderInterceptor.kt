/*
 * Adds a Square-Version header holding the injected connect version to each request passing
 * through the OkHttp chain, then continues the chain with the rebuilt request.
 */
package com.squareup.http.interceptor

import com.squareup.http.ConnectVersion
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ConnectVersionHeaderInterceptor @Inject constructor(
  @ConnectVersion private val version: String
) : Interceptor {

  companion object {
    const val CONNECT_VERSION_HEADER = "Square-Version"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    // addHeader appends rather than replaces, so a Square-Version header already on the request
    // stays next to this one.
    val updatedRequest = chain.request().newBuilder()
        .addHeader(CONNECT_VERSION_HEADER, version)
        .build()

    return chain.proceed(updatedRequest)
  }
}
