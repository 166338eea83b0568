/*
 * Lets Dagger obtain a Locale: get reads the Application from the held provider and passes it to
 * provideLocale, which calls AndroidUtilModule.provideLocale. No result is stored, so each get
 * call makes both calls again.
 */
package com.squareup.android.util

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideLocaleFactory(
  private val applicationProvider: Provider<Application>
) : Factory<Locale> {
  override fun `get`(): Locale = provideLocale(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideLocaleFactory =
        AndroidUtilModule_ProvideLocaleFactory(applicationProvider)

    @JvmStatic
    public fun provideLocale(application: Application): Locale =
        Preconditions.checkNotNull(AndroidUtilModule.provideLocale(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
