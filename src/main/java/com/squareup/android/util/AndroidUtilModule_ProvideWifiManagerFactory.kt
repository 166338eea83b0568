/*
 * Supplies a WifiManager to Dagger: get asks applicationProvider for the Application, then the
 * static provideWifiManager gets the manager from AndroidUtilModule.provideWifiManager. Both
 * create and the constructor only store the provider, and nothing is cached.
 */
package com.squareup.android.util

import android.app.Application
import android.net.wifi.WifiManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideWifiManagerFactory(
  private val applicationProvider: Provider<Application>
) : Factory<WifiManager> {
  override fun `get`(): WifiManager = provideWifiManager(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideWifiManagerFactory =
        AndroidUtilModule_ProvideWifiManagerFactory(applicationProvider)

    @JvmStatic
    public fun provideWifiManager(application: Application): WifiManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideWifiManager(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
