/*
 * Dagger factory that wraps the user SharedPreferences from its provider in RxSharedPreferences by
 * calling the static LoggedInSettingsPreferenceModule.provideRx2UserPreferences.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory implements Factory<RxSharedPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // The provider is consulted on every call, so the preferences that get wrapped are whatever it
    // returns at that moment.
    return provideRx2UserPreferences(sharedPreferencesProvider.get());
  }

  public static LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoggedInSettingsPreferenceModule_ProvideRx2UserPreferencesFactory(sharedPreferencesProvider);
  }

  public static RxSharedPreferences provideRx2UserPreferences(SharedPreferences preferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        LoggedInSettingsPreferenceModule.provideRx2UserPreferences(preferences));
  }
}
