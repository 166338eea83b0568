/*
 * Dagger factory for the qualified CdpClient binding declared in AuthenticatorCdpModule. A caller
 * gets an instance through create by passing a Provider of CdpAnalyticsFactory. Each get call
 * takes a factory from that provider and passes it to the static provideAuthenticatorCdpClient,
 * which calls the module and rejects a null result.
 */
package com.squareup.ui.login.analytics

import com.squareup.cdp.CdpClient
import com.squareup.cdphelper.CdpAnalyticsFactory

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class AuthenticatorCdpModule_ProvideAuthenticatorCdpClientFactory(
  private val factoryProvider: Provider<CdpAnalyticsFactory>
) : Factory<CdpClient> {
  /**
   * Reads the provider on every call, and this class keeps no client of its own.
   */
  override fun `get`(): CdpClient = provideAuthenticatorCdpClient(factoryProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(factoryProvider: Provider<CdpAnalyticsFactory>):
        AuthenticatorCdpModule_ProvideAuthenticatorCdpClientFactory =
        AuthenticatorCdpModule_ProvideAuthenticatorCdpClientFactory(factoryProvider)

    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message.
    @JvmStatic
    public fun provideAuthenticatorCdpClient(factory: CdpAnalyticsFactory): CdpClient =
        Preconditions.checkNotNull(
          AuthenticatorCdpModule.provideAuthenticatorCdpClient(factory),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
