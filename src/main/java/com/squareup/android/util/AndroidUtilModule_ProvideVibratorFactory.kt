/*
 * Provides a Vibrator for Dagger: get obtains the Application from the stored provider and passes
 * it to provideVibrator, which calls AndroidUtilModule.provideVibrator. No value is cached, so
 * each get call makes both calls again.
 */
package com.squareup.android.util

import android.app.Application
import android.os.Vibrator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideVibratorFactory(
  private val applicationProvider: Provider<Application>
) : Factory<Vibrator> {
  override fun `get`(): Vibrator = provideVibrator(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideVibratorFactory =
        AndroidUtilModule_ProvideVibratorFactory(applicationProvider)

    @JvmStatic
    public fun provideVibrator(application: Application): Vibrator =
        Preconditions.checkNotNull(AndroidUtilModule.provideVibrator(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
