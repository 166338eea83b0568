package com.squareup.http

import android.app.Application
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import shadow.com.squareup.common.truststore.SquareTruststore

object HttpClientBuilder {

  /** Almost-default OkHttpClient.Builder with timeout and TLS configuration. */
  @JvmStatic
  fun createOkHttpClient(
    application: Application,
    interceptors: Set<Interceptor>
  ): OkHttpClient.Builder {
    // Returns an unbuilt builder, so interceptors added later by callers run after the logging
    // ones.
    return OkHttpClient.Builder().apply {
      // Logging interceptors are added after all other interceptors.
      (interceptors.filterNot { it is LoggingInterceptor } + interceptors.filterIsInstance<LoggingInterceptor>())
        .forEach { interceptor ->
          addInterceptor(interceptor)
        }

      // TLS trusts only this truststore, replacing the platform default trust manager.
      val truststore = SquareTruststore.create(application)
      sslSocketFactory(truststore.sslSocketFactory, truststore.trustManager)

      // 15-second connect timeout and 20-second read timeout.
      connectTimeout(15, TimeUnit.SECONDS)
      readTimeout(20, TimeUnit.SECONDS)
    }
  }
}
