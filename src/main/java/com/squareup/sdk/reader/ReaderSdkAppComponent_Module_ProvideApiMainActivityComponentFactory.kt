package com.squareup.sdk.reader

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * The factory holds no state, so this single object serves every caller. Each get() calls the
 * module again.
 */
object ReaderSdkAppComponent_Module_ProvideApiMainActivityComponentFactory : Factory<Class<*>> {
  override fun get(): Class<*> {
    return provideApiMainActivityComponent()
  }

  @JvmStatic
  fun create(): ReaderSdkAppComponent_Module_ProvideApiMainActivityComponentFactory {
    return this
  }

  @JvmStatic
  fun provideApiMainActivityComponent(): Class<*> {
    return Preconditions.checkNotNull(
        ReaderSdkAppComponent.Module.provideApiMainActivityComponent(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
