/*
 * Supplies a KeyguardManager to Dagger by taking the Application from its provider and handing it
 * to AndroidUtilModule.provideKeyguardManager. Nothing is cached here, so each get call asks the
 * provider and the module again.
 */
package com.squareup.android.util

import android.app.Application
import android.app.KeyguardManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideKeyguardManagerFactory(
  private val applicationProvider: Provider<Application>
) : Factory<KeyguardManager> {
  override fun `get`(): KeyguardManager =
      provideKeyguardManager(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideKeyguardManagerFactory =
        AndroidUtilModule_ProvideKeyguardManagerFactory(applicationProvider)

    @JvmStatic
    public fun provideKeyguardManager(application: Application): KeyguardManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideKeyguardManager(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
