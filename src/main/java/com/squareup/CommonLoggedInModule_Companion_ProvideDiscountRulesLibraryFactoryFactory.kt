/*
 * Dagger Factory for DiscountRulesLibraryCursor.Factory. It is a singleton object whose get()
 * delegates to the static provider, and each call yields a new factory from the companion method.
 * A null result is rejected with the given message.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonLoggedInModule_Companion_ProvideDiscountRulesLibraryFactoryFactory : Factory<com.squareup.prices.DiscountRulesLibraryCursor.Factory> {
  public override fun `get`(): com.squareup.prices.DiscountRulesLibraryCursor.Factory =
      provideDiscountRulesLibraryFactory()

  @JvmStatic
  public fun create(): CommonLoggedInModule_Companion_ProvideDiscountRulesLibraryFactoryFactory = this

  /**
   * Static entry point that returns the same result get() would, for callers using the class
   * without going through the Factory interface.
   */
  @JvmStatic
  public fun provideDiscountRulesLibraryFactory(): com.squareup.prices.DiscountRulesLibraryCursor.Factory =
      Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideDiscountRulesLibraryFactory(),
          "Cannot return null from a non-@Nullable @Provides method")
}
