/*
 * Supplies a SensorManager to Dagger in two steps. get first gets the Application from the
 * provider passed to the constructor or to create. provideSensorManager then gets the manager from
 * AndroidUtilModule.provideSensorManager, and each get call repeats both steps.
 */
package com.squareup.android.util

import android.app.Application
import android.hardware.SensorManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideSensorManagerFactory(
  private val applicationProvider: Provider<Application>
) : Factory<SensorManager> {
  override fun `get`(): SensorManager = provideSensorManager(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideSensorManagerFactory =
        AndroidUtilModule_ProvideSensorManagerFactory(applicationProvider)

    @JvmStatic
    public fun provideSensorManager(application: Application): SensorManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideSensorManager(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
