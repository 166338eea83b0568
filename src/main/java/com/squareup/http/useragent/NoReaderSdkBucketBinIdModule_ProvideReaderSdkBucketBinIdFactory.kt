/*
 * Supplies Dagger with the ReaderSdkBucketBinIdProvider from NoReaderSdkBucketBinIdModule through
 * one shared object with no inputs; create returns that object, and get calls a static method that
 * throws on a null result.
 */
package com.squareup.http.useragent

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoReaderSdkBucketBinIdModule_ProvideReaderSdkBucketBinIdFactory :
    Factory<ReaderSdkBucketBinIdProvider> {
  override fun `get`(): ReaderSdkBucketBinIdProvider = provideReaderSdkBucketBinId()

  @JvmStatic
  fun create(): NoReaderSdkBucketBinIdModule_ProvideReaderSdkBucketBinIdFactory = this

  @JvmStatic
  fun provideReaderSdkBucketBinId(): ReaderSdkBucketBinIdProvider =
      Preconditions.checkNotNull(NoReaderSdkBucketBinIdModule.provideReaderSdkBucketBinId(),
          "Cannot return null from a non-@Nullable @Provides method")
}
