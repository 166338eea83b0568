package com.squareup

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides
import shadow.com.squareup.pollexor.Thumbor

/**
 * The image server that resizes the app's images: the system property [THUMBOR_URL_PROPERTY], or
 * else the production server (see [ProductionServerModule]).
 */
@Module
object ThumborProdModule {
  const val THUMBOR_URL_PROPERTY = "com.squareup.thumbor_url"

  @Provides @SingleIn(AppScope::class) @JvmStatic
  fun provideThumbor(): Thumbor {
    val url = System.getProperty(THUMBOR_URL_PROPERTY)
        ?: System.getProperty(ProductionServerModule.SERVER_URL_PROPERTY)
    return Thumbor(checkNotNull(url) { "Set the system property $THUMBOR_URL_PROPERTY first." })
  }
}
