/*
 * Dagger module that binds the monitor interface to RealRequestBusinessAddressMonitor and supplies
 * the qualified Boolean preference it reads and writes.
 */
package com.squareup.requestingbusinessaddress

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class RequestingBusinessAddressModule {
  @Binds
  abstract fun bindRequestingBusinessAddress(
    realRequestBusinessAddressMonitor: RealRequestBusinessAddressMonitor
  ): RequestBusinessAddressMonitor

  companion object {
    @Provides
    @HasUserResolvedBusinessAddress
    fun provideHasUserResolvedBusinessAddress(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> {
      // The key lives in the logged-in settings store; with default false, an unset value reads as
      // unresolved, so the monitor asks for validation.
      return preferences.getBoolean("user-resolved-business-address", false)
    }
  }
}
