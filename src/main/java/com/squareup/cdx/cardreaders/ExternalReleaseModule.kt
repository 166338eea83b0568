package com.squareup.cdx.cardreaders

import com.squareup.cardreaders.NativeLoggingEnabled
import dagger.Module
import dagger.Provides

/**
 * Release settings of the card reader library.
 */
@Module
object ExternalReleaseModule {
  /**
   * The library's own logging stays off in release builds.
   */
  @Provides
  @NativeLoggingEnabled
  fun provideNativeLoggingEnabled(): Boolean = false
}
