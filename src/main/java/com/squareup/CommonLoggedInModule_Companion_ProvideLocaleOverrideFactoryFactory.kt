/*
 * Adapts the locale-override provision to Dagger's Factory: get() pulls an Application and a
 * Locale from their providers and passes them to provideLocaleOverrideFactory, which calls
 * CommonLoggedInModule.Companion. No result is cached, so each get() reads both providers and
 * calls the module again.
 */
package com.squareup

import android.app.Application
import com.squareup.locale.LocaleOverrideFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider

public class CommonLoggedInModule_Companion_ProvideLocaleOverrideFactoryFactory(
  private val applicationProvider: Provider<Application>,
  private val localeProvider: Provider<Locale>
) : Factory<LocaleOverrideFactory> {
  public override fun `get`(): LocaleOverrideFactory =
      provideLocaleOverrideFactory(applicationProvider.get(), localeProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>, localeProvider: Provider<Locale>):
        CommonLoggedInModule_Companion_ProvideLocaleOverrideFactoryFactory =
        CommonLoggedInModule_Companion_ProvideLocaleOverrideFactoryFactory(applicationProvider, localeProvider)

    // Can also be called directly with ready values; a null from the module becomes a
    // NullPointerException carrying the message below.
    @JvmStatic
    public fun provideLocaleOverrideFactory(application: Application, locale: Locale):
        LocaleOverrideFactory = Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideLocaleOverrideFactory(application,
        locale), "Cannot return null from a non-@Nullable @Provides method")
  }
}
