/*
 * Gives Dagger a PowerManager by getting the Application from the stored provider and passing it
 * through the static helper to AndroidUtilModule.providePowerManager. The helper can also be
 * called directly with an Application, which skips the provider.
 */
package com.squareup.android.util

import android.app.Application
import android.os.PowerManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvidePowerManagerFactory(
  private val applicationProvider: Provider<Application>
) : Factory<PowerManager> {
  override fun `get`(): PowerManager = providePowerManager(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvidePowerManagerFactory =
        AndroidUtilModule_ProvidePowerManagerFactory(applicationProvider)

    @JvmStatic
    public fun providePowerManager(application: Application): PowerManager =
        Preconditions.checkNotNull(AndroidUtilModule.providePowerManager(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
