package com.squareup.http.useragent

import dagger.Module
import dagger.Provides

/** For apps without a Reader SDK bucket bin id: the user agent reports none. */
@Module
object NoReaderSdkBucketBinIdModule {
  @Provides fun provideReaderSdkBucketBinId(): ReaderSdkBucketBinIdProvider =
    ReaderSdkBucketBinIdProvider { null }
}
