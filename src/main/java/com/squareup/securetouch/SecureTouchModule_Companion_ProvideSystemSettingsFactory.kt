/*
 * Dagger factory for the companion's SystemSettings provider: get() resolves the Application
 * provider on each call and delegates to the static provideSystemSettings.
 */
package com.squareup.securetouch

import android.app.Application
import com.squareup.util.SystemSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SecureTouchModule_Companion_ProvideSystemSettingsFactory(
  private val param0: Provider<Application>
) : Factory<SystemSettings> {

  override fun get(): SystemSettings = provideSystemSettings(param0.get())

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<Application>
    ): SecureTouchModule_Companion_ProvideSystemSettingsFactory =
      SecureTouchModule_Companion_ProvideSystemSettingsFactory(param0)

    // A null result from the module method fails here with the given message instead of being
    // handed on.
    @JvmStatic
    fun provideSystemSettings(param0: Application): SystemSettings =
      Preconditions.checkNotNull(
          SecureTouchModule.provideSystemSettings(param0),
          "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
