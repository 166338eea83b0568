/*
 * Builds the JailKeeper by passing AccountStatusSettings from its provider to
 * ReaderSdkLoggedInModule.
 */
package com.squareup

import com.squareup.jailkeeper.JailKeeper
import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ReaderSdkLoggedInModule_ProvideJailKeeperFactory(
  private val settingsProvider: Provider<AccountStatusSettings>
) : Factory<JailKeeper> {
  /**
   * Each get() makes a new AccountStatusJailKeeper, which subscribes at once to the settings'
   * first availability. Whether instances are shared is decided by whatever calls this, not here.
   */
  public override fun `get`(): JailKeeper = provideJailKeeper(settingsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      settingsProvider: Provider<AccountStatusSettings>
    ): ReaderSdkLoggedInModule_ProvideJailKeeperFactory =
        ReaderSdkLoggedInModule_ProvideJailKeeperFactory(settingsProvider)

    @JvmStatic
    public fun provideJailKeeper(settings: AccountStatusSettings): JailKeeper =
        Preconditions.checkNotNull(ReaderSdkLoggedInModule.provideJailKeeper(settings),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
