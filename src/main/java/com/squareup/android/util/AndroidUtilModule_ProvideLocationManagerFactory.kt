/*
 * Connects Dagger to AndroidUtilModule.provideLocationManager: get fetches the Application from
 * the provider given at construction, then the static provideLocationManager calls the module and
 * rejects null. create only calls the constructor, and no instance is kept between calls.
 */
package com.squareup.android.util

import android.app.Application
import android.location.LocationManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideLocationManagerFactory(
  private val applicationProvider: Provider<Application>
) : Factory<LocationManager> {
  override fun `get`(): LocationManager =
      provideLocationManager(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideLocationManagerFactory =
        AndroidUtilModule_ProvideLocationManagerFactory(applicationProvider)

    @JvmStatic
    public fun provideLocationManager(application: Application): LocationManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideLocationManager(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
