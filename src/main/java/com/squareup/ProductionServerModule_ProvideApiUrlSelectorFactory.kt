/*
 * Makes the production ApiUrlSelector available to Dagger: the object itself is the factory,
 * create() returns it, and each get() calls ProductionServerModule.provideApiUrlSelector, failing
 * on a null result.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

public object ProductionServerModule_ProvideApiUrlSelectorFactory : Factory<ApiUrlSelector> {
  public override fun `get`(): ApiUrlSelector = provideApiUrlSelector()

  @JvmStatic
  public fun create(): ProductionServerModule_ProvideApiUrlSelectorFactory = this

  @JvmStatic
  public fun provideApiUrlSelector(): ApiUrlSelector =
      Preconditions.checkNotNull(ProductionServerModule.provideApiUrlSelector(),
      "Cannot return null from a non-@Nullable @Provides method")
}
