/*
 * Dagger factory for the impersonating flag. Each get() pulls fresh AccountStatusSettings from its
 * provider, so the result follows the current merchant location settings instead of being fixed at
 * construction.
 */
package com.squareup.ui.main

import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CommonMainActivityModule_Companion_ProvideImpersonatingFactory(
  private val settingsProvider: Provider<AccountStatusSettings>,
) : Factory<Boolean> {
  public override fun `get`(): Boolean = provideImpersonating(settingsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(settingsProvider: Provider<AccountStatusSettings>):
        CommonMainActivityModule_Companion_ProvideImpersonatingFactory =
        CommonMainActivityModule_Companion_ProvideImpersonatingFactory(settingsProvider)

    // The Kotlin Boolean is boxed for Factory<Boolean>, and the null check guards that boxed
    // value.
    @JvmStatic
    public fun provideImpersonating(settings: AccountStatusSettings): Boolean =
        Preconditions.checkNotNull(CommonMainActivityModule.provideImpersonating(settings),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
