package com.squareup.cdx.cardreaders

import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.V2ApiShim
import dagger.Module
import dagger.Provides

/**
 * Logged-in bindings when only the v2 card readers run: no legacy API has to be served from them.
 */
@Module
abstract class RealCardreadersLoggedInModule {
  companion object {
    @Provides
    fun provideNoV2ApiShim(): V2ApiShim = object : V2ApiShim {
      override fun init(v2Cardreaders: Cardreaders) = Unit
      override fun destroy() = Unit
    }
  }
}
