/*
 * Dagger factory that builds a CreatedActivityProvider by pulling a ThreadEnforcer from its
 * provider on each get() and passing it to ActivityProviderModule's provides method. Nothing is
 * cached here, so every get() calls the module method again.
 */
package com.squareup.android.activity

import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ActivityProviderModule_Companion_ProvideCreatedActivityProviderFactory(
  private val threadEnforcerProvider: Provider<ThreadEnforcer>
) : Factory<CreatedActivityProvider> {
  override fun get(): CreatedActivityProvider =
    provideCreatedActivityProvider(threadEnforcerProvider.get())

  companion object {
    @JvmStatic
    fun create(
      threadEnforcerProvider: Provider<ThreadEnforcer>
    ): ActivityProviderModule_Companion_ProvideCreatedActivityProviderFactory =
        ActivityProviderModule_Companion_ProvideCreatedActivityProviderFactory(threadEnforcerProvider)

    // checkNotNull turns a null from the module method into an exception with this message instead
    // of returning it.
    @JvmStatic
    fun provideCreatedActivityProvider(threadEnforcer: ThreadEnforcer): CreatedActivityProvider =
        Preconditions.checkNotNull(
            ActivityProviderModule.provideCreatedActivityProvider(threadEnforcer),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
