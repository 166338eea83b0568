package com.squareup.sdk.reader

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * The factory holds no state, so this single object serves every caller. Each get() calls the
 * module again.
 */
object ReaderSdkAppComponent_Module_ProvideMainActivityComponentFactory : Factory<Class<*>> {
  override fun get(): Class<*> {
    return provideMainActivityComponent()
  }

  @JvmStatic
  fun create(): ReaderSdkAppComponent_Module_ProvideMainActivityComponentFactory {
    return this
  }

  @JvmStatic
  fun provideMainActivityComponent(): Class<*> {
    return Preconditions.checkNotNull(
        ReaderSdkAppComponent.Module.provideMainActivityComponent(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
