/*
 * Dagger factory for the companion's MoreThanPosLoggedInStatusProvider binding. get() pulls a
 * FileBackedAuthenticator from the injected Provider on each call and passes it to the module
 * method, so each call returns a new adapter object.
 */
package com.squareup.account

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AccountModule_Companion_ProvidesMoreThanPosLoggedInStatusProviderFactory(
  private val loggedInStatusProvider: Provider<FileBackedAuthenticator>,
) : Factory<MoreThanPosLoggedInStatusProvider> {
  public override fun `get`(): MoreThanPosLoggedInStatusProvider =
      providesMoreThanPosLoggedInStatusProvider(loggedInStatusProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(loggedInStatusProvider: Provider<FileBackedAuthenticator>):
        AccountModule_Companion_ProvidesMoreThanPosLoggedInStatusProviderFactory =
        AccountModule_Companion_ProvidesMoreThanPosLoggedInStatusProviderFactory(loggedInStatusProvider)

    @JvmStatic
    public fun providesMoreThanPosLoggedInStatusProvider(loggedInStatusProvider: FileBackedAuthenticator):
        MoreThanPosLoggedInStatusProvider =
        Preconditions.checkNotNull(AccountModule.providesMoreThanPosLoggedInStatusProvider(loggedInStatusProvider),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
