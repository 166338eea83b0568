/*
 * Exposes the Class returned by ActivityComponentModule.provideLocationActivityComponent as a
 * Dagger Factory.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

object ActivityComponentModule_ProvideLocationActivityComponentFactory : Factory<Class<*>> {
  override fun get(): Class<*> {
    return provideLocationActivityComponent()
  }

  @JvmStatic
  fun create(): ActivityComponentModule_ProvideLocationActivityComponentFactory {
    return this
  }

  @JvmStatic
  fun provideLocationActivityComponent(): Class<*> {
    // Nothing is cached, so each get call reaches the module again, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        ActivityComponentModule.provideLocationActivityComponent(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
