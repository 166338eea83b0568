/*
 * Stateless Dagger factory for ContainerBackgroundsProvider. get() delegates to the static method,
 * which calls the module and throws NullPointerException with the given message if the module
 * returned null.
 */
package com.squareup.ui.main

import com.squareup.container.ContainerBackgroundsProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object CommonMainActivityModule_Companion_ProvideBackgroundsProviderFactory : Factory<ContainerBackgroundsProvider> {
  /**
   * No scope, so every get() yields a fresh anonymous provider.
   */
  public override fun `get`(): ContainerBackgroundsProvider = provideBackgroundsProvider()

  @JvmStatic
  public fun create(): CommonMainActivityModule_Companion_ProvideBackgroundsProviderFactory =
      this

  @JvmStatic
  public fun provideBackgroundsProvider(): ContainerBackgroundsProvider =
      Preconditions.checkNotNull(CommonMainActivityModule.provideBackgroundsProvider(),
      "Cannot return null from a non-@Nullable @Provides method")
}
