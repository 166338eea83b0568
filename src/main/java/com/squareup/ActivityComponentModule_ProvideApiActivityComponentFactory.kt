/*
 * Supplies a Class object from ActivityComponentModule through Dagger's Factory interface, and the
 * stateless singleton object acts as its own factory.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

object ActivityComponentModule_ProvideApiActivityComponentFactory : Factory<Class<*>> {
  override fun get(): Class<*> {
    return provideApiActivityComponent()
  }

  @JvmStatic
  fun create(): ActivityComponentModule_ProvideApiActivityComponentFactory {
    return this
  }

  @JvmStatic
  fun provideApiActivityComponent(): Class<*> {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        ActivityComponentModule.provideApiActivityComponent(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
