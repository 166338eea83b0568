/*
 * Supplies a Server binding for dependency injection: get() reads an AccountStatusSettingsApiUrl
 * and a UrlRedirectSetting from their providers and passes both to
 * ProductionServerModule.provideServer.
 */
package com.squareup

import com.squareup.http.Server
import com.squareup.http.UrlRedirectSetting
import com.squareup.settings.server.AccountStatusSettingsApiUrl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProductionServerModule_ProvideServerFactory(
  private val param0: Provider<AccountStatusSettingsApiUrl>,
  private val param1: Provider<UrlRedirectSetting>,
) : Factory<Server> {
  public override fun `get`(): Server {
    // Both providers are read again on every call, and no Server is cached here.
    return provideServer(param0.get(), param1.get())
  }

  public companion object {
    @JvmStatic
    public fun create(param0:
        Provider<AccountStatusSettingsApiUrl>, param1:
        Provider<UrlRedirectSetting>): ProductionServerModule_ProvideServerFactory =
        ProductionServerModule_ProvideServerFactory(param0, param1)

    /**
     * Throws with the given message if the module method returns null, because the binding is not
     * marked nullable.
     */
    @JvmStatic
    public fun provideServer(param0: AccountStatusSettingsApiUrl,
        param1: UrlRedirectSetting): Server =
        Preconditions.checkNotNull(ProductionServerModule.provideServer(param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
