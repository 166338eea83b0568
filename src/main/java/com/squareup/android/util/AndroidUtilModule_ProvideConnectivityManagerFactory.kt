/*
 * Supplies a ConnectivityManager to Dagger. The factory holds only the Application provider, and
 * each get fetches the Application and calls the static provideConnectivityManager, which
 * delegates to AndroidUtilModule.
 */
package com.squareup.android.util

import android.app.Application
import android.net.ConnectivityManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideConnectivityManagerFactory(
  private val param0: Provider<Application>,
) : Factory<ConnectivityManager> {
  public override fun `get`(): ConnectivityManager = provideConnectivityManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideConnectivityManagerFactory =
        AndroidUtilModule_ProvideConnectivityManagerFactory(param0)

    // The null check makes a missing ConnectivityManager show up as a NullPointerException when
    // get is called, not later at first use.
    @JvmStatic
    public fun provideConnectivityManager(param0: Application): ConnectivityManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideConnectivityManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
