package com.squareup.gson

import com.google.gson.Gson
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * Provides Gson instances through providing [GsonProvider] and [WireGsonProvider]'s Gson instances.
 */
@Module
@ContributesTo(AppScope::class)
object GsonModule {
  @Provides fun provideGson(): Gson = GsonProvider.gson()
  @Provides @WireGson fun provideWireGson(): Gson = WireGsonProvider.gson()
}
