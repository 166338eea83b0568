/*
 * Dagger factory for the session id string. get() reads the SessionIdPIIProvider from its Provider
 * and delegates to AccountModule.Prod.provideSessionId, which turns a null id into an empty
 * string.
 */
package com.squareup.account

import dagger.internal.Factory
import javax.inject.Provider

public class AccountModule_Prod_ProvideSessionIdFactory(
  private val provider: Provider<SessionIdPIIProvider>,
) : Factory<String> {
  public override fun `get`(): String = provideSessionId(provider.`get`())

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<SessionIdPIIProvider>): AccountModule_Prod_ProvideSessionIdFactory = AccountModule_Prod_ProvideSessionIdFactory(provider)

    @JvmStatic
    public fun provideSessionId(provider: SessionIdPIIProvider): String =
        AccountModule.Prod.provideSessionId(provider)
  }
}
