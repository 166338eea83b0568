/*
 * Exposes the onboard redirect path as a String Preference that
 * CommonAppModule.provideOnboardRedirectPath builds from RxSharedPreferences. get() fetches the
 * preferences from the held provider and passes them to the static helper, which throws
 * NullPointerException on a null result.
 */
package com.squareup

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CommonAppModule_Companion_ProvideOnboardRedirectPathFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {
  override fun get(): Preference<String> {
    // The preferences are resolved again on each call. The returned Preference<String> has the
    // same type as the API sequence UUID binding, so type alone does not separate them.
    return provideOnboardRedirectPath(rxSharedPreferencesProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>
    ): CommonAppModule_Companion_ProvideOnboardRedirectPathFactory {
      return CommonAppModule_Companion_ProvideOnboardRedirectPathFactory(rxSharedPreferencesProvider)
    }

    @JvmStatic
    fun provideOnboardRedirectPath(rxSharedPreferences: RxSharedPreferences): Preference<String> {
      return Preconditions.checkNotNull(CommonAppModule.provideOnboardRedirectPath(rxSharedPreferences), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
