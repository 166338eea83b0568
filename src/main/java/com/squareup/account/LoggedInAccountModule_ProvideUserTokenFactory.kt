/*
 * Supplies the user token string to Dagger: get() asks the injected provider for a value on every
 * call and routes it through LoggedInAccountModule.provideUserToken.
 */
package com.squareup.account

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LoggedInAccountModule_ProvideUserTokenFactory(
  private val userTokenProvider: Provider<String>,
) : Factory<String> {
  public override fun `get`(): String = Companion.provideUserToken(userTokenProvider.get())

  public companion object {
    @JvmStatic
    public fun create(userTokenProvider: Provider<String>):
        LoggedInAccountModule_ProvideUserTokenFactory =
        LoggedInAccountModule_ProvideUserTokenFactory(userTokenProvider)

    // A null from the module method is rejected with an exception rather than passed on.
    @JvmStatic
    public fun provideUserToken(userToken: String): String =
        Preconditions.checkNotNull(LoggedInAccountModule.provideUserToken(userToken), "Cannot return null from a non-@Nullable @Provides method")  }
}
