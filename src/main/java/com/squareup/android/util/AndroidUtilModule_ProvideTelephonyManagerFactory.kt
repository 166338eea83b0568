/*
 * Connects Dagger to AndroidUtilModule.provideTelephonyManager. On every call, get draws the
 * Application from applicationProvider and hands it to the static provideTelephonyManager, which
 * returns the module's TelephonyManager or throws. The factory keeps no state besides the
 * provider.
 */
package com.squareup.android.util

import android.app.Application
import android.telephony.TelephonyManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideTelephonyManagerFactory(
  private val applicationProvider: Provider<Application>
) : Factory<TelephonyManager> {
  override fun `get`(): TelephonyManager = provideTelephonyManager(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideTelephonyManagerFactory =
        AndroidUtilModule_ProvideTelephonyManagerFactory(applicationProvider)

    @JvmStatic
    public fun provideTelephonyManager(application: Application): TelephonyManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideTelephonyManager(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
