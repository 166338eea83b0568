/*
 * Dagger Factory for DiscountBundle.Factory. It is a singleton object, and its get() and static
 * provider both call the companion method, returning a new DiscountBundle.Factory each time. A
 * null result fails through checkNotNull.
 */
package com.squareup

import com.squareup.shared.catalog.utils.DiscountBundle

import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonLoggedInModule_Companion_ProvideDiscountBundleFactoryFactory : Factory<DiscountBundle.Factory> {
  public override fun `get`(): DiscountBundle.Factory = provideDiscountBundleFactory()

  @JvmStatic
  public fun create(): CommonLoggedInModule_Companion_ProvideDiscountBundleFactoryFactory = this

  @JvmStatic
  public fun provideDiscountBundleFactory(): DiscountBundle.Factory =
      Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideDiscountBundleFactory(),
          "Cannot return null from a non-@Nullable @Provides method")
}
