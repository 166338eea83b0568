/*
 * Supplies Resources to Dagger: get takes the Application from applicationProvider, and the static
 * provideResources gets the Resources from AndroidUtilModule.provideResources. Nothing is cached,
 * so each get call repeats the lookup.
 */
package com.squareup.android.util

import android.app.Application
import android.content.res.Resources
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideResourcesFactory(
  private val applicationProvider: Provider<Application>
) : Factory<Resources> {
  override fun `get`(): Resources = provideResources(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideResourcesFactory =
        AndroidUtilModule_ProvideResourcesFactory(applicationProvider)

    @JvmStatic
    public fun provideResources(application: Application): Resources =
        Preconditions.checkNotNull(AndroidUtilModule.provideResources(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
