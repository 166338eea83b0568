/*
 * Dagger factory for ConnectivityCheck that takes an OkHttpClient from its provider and delegates
 * to ConnectivityCheckReleaseModule.provideConnectivityCheck.
 */
package com.squareup.connectivity.check

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory(
  private val param0: Provider<OkHttpClient>
) : Factory<ConnectivityCheck> {
  /**
   * Each get call fetches a client and builds a new check, and nothing is cached here.
   */
  override fun get(): ConnectivityCheck = provideConnectivityCheck(param0.get())

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<OkHttpClient>
    ): ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory =
        ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory(param0)

    // Throws with the given message if the module method returns null.
    @JvmStatic
    fun provideConnectivityCheck(param0: OkHttpClient): ConnectivityCheck =
        Preconditions.checkNotNull(
          ConnectivityCheckReleaseModule.provideConnectivityCheck(param0),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
