/*
 * Serves the seller screen runner binding from a stateless singleton. Both get and the static
 * method call the module's companion provider, and create returns this same object.
 */
package com.squareup.x2

import dagger.internal.Factory
import dagger.internal.Preconditions

public object NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory : Factory<MaybeX2SellerScreenRunner> {
  override fun `get`(): MaybeX2SellerScreenRunner = provideHodorScreenRunner()

  @JvmStatic
  public fun create(): NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory = this

  /**
   * A null from the module fails here with the message instead of reaching the caller.
   */
  @JvmStatic
  public fun provideHodorScreenRunner(): MaybeX2SellerScreenRunner =
      Preconditions.checkNotNull(NoX2MainActivityModule.provideHodorScreenRunner(),
      "Cannot return null from a non-@Nullable @Provides method")
}
