/*
 * Supplies an AudioManager to Dagger. get pulls the Application from the provider and routes it
 * through the static provideAudioManager, which code outside a factory can also call directly.
 */
package com.squareup.android.util

import android.app.Application
import android.media.AudioManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideAudioManagerFactory(
  private val param0: Provider<Application>,
) : Factory<AudioManager> {
  public override fun `get`(): AudioManager = provideAudioManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideAudioManagerFactory =
        AndroidUtilModule_ProvideAudioManagerFactory(param0)

    // Throws a NullPointerException with the message below if the module returns null.
    @JvmStatic
    public fun provideAudioManager(param0: Application): AudioManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideAudioManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
