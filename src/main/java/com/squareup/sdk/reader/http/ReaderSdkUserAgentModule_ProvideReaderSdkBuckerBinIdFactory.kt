/*
 * Hands Dagger the user-agent bucket bin id provider by delegating to ReaderSdkUserAgentModule's
 * provider method. The factory holds no state, so the one shared instance that create returns
 * serves every request.
 */
package com.squareup.sdk.reader.http

import com.squareup.http.useragent.ReaderSdkBucketBinIdProvider
import dagger.internal.Factory

class ReaderSdkUserAgentModule_ProvideReaderSdkBuckerBinIdFactory private constructor() :
    Factory<ReaderSdkBucketBinIdProvider> {
  override fun get(): ReaderSdkBucketBinIdProvider = provideReaderSdkBuckerBinId()

  companion object {
    private val INSTANCE = ReaderSdkUserAgentModule_ProvideReaderSdkBuckerBinIdFactory()

    @JvmStatic
    fun create(): ReaderSdkUserAgentModule_ProvideReaderSdkBuckerBinIdFactory = INSTANCE

    @JvmStatic
    fun provideReaderSdkBuckerBinId(): ReaderSdkBucketBinIdProvider =
      ReaderSdkUserAgentModule.provideReaderSdkBuckerBinId()
  }
}
