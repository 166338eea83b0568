/*
 * Dagger factory for the WireGson-qualified Gson: get delegates to provideWireGson, which throws
 * NullPointerException when GsonModule.provideWireGson returns null.
 */
package com.squareup.gson

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * Factory for [GsonModule.provideWireGson].
 */
object GsonModule_ProvideWireGsonFactory : Factory<Gson> {

  override fun get(): Gson = provideWireGson()

  /**
   * The factory has no state, so create returns this singleton.
   */
  @JvmStatic
  fun create(): GsonModule_ProvideWireGsonFactory = this

  @JvmStatic
  fun provideWireGson(): Gson = Preconditions.checkNotNull(
      GsonModule.provideWireGson(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
