/*
 * Supplies a Gson instance to the dependency graph by delegating to
 * CommonAppModule.provideRegisterGson and throwing if that call returns null.
 */
package com.squareup

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonAppModule_Companion_ProvideRegisterGsonFactory : Factory<Gson> {

  override fun get(): Gson {
    return provideRegisterGson()
  }

  /**
   * Returns the object itself, so every caller shares one stateless factory.
   */
  @JvmStatic
  public fun create(): CommonAppModule_Companion_ProvideRegisterGsonFactory = this

  @JvmStatic
  public fun provideRegisterGson(): Gson = Preconditions.checkNotNull(
      CommonAppModule.provideRegisterGson(), "Cannot return null from a non-@Nullable @Provides method")
}
