/*
 * Dagger factory for the plain Gson: get and provideGson both call GsonModule.provideGson and
 * throw NullPointerException if it returns null.
 */
package com.squareup.gson

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * Factory for [GsonModule.provideGson].
 */
object GsonModule_ProvideGsonFactory : Factory<Gson> {

  override fun get(): Gson = provideGson()

  /**
   * The factory holds no state, so create hands back the object itself.
   */
  @JvmStatic
  fun create(): GsonModule_ProvideGsonFactory = this

  @JvmStatic
  fun provideGson(): Gson = Preconditions.checkNotNull(
      GsonModule.provideGson(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
