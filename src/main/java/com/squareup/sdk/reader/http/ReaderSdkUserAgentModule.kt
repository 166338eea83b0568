package com.squareup.sdk.reader.http

import com.squareup.http.useragent.ReaderSdkBucketBinIdProvider
import com.squareup.sdk.reader.Client
import dagger.Module
import dagger.Provides

/** The SDK build's id in the user agent: the one its release build is named by, if it has one. */
@Module
object ReaderSdkUserAgentModule {
  @Provides
  @JvmStatic
  fun provideReaderSdkBuckerBinId(): ReaderSdkBucketBinIdProvider =
    ReaderSdkBucketBinIdProvider { Client.CLIENT_ID.ifEmpty { null } }
}
