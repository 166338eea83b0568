/*
 * Dagger factory that supplies a user's SharedPreferences by resolving the Application and the
 * user ID String from their providers and passing both to the static
 * LoggedInSettingsPreferenceModule.provideUserPreferences.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> appProvider;

  private final Provider<String> userIdProvider;

  public LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory(
      Provider<Application> appProvider, Provider<String> userIdProvider) {
    this.appProvider = appProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both providers are resolved on every call, the Application first, and nothing is cached
    // here.
    return provideUserPreferences(appProvider.get(), userIdProvider.get());
  }

  public static LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory create(
      Provider<Application> appProvider, Provider<String> userIdProvider) {
    return new LoggedInSettingsPreferenceModule_ProvideUserPreferencesFactory(appProvider, userIdProvider);
  }

  public static SharedPreferences provideUserPreferences(Application app, String userId) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        LoggedInSettingsPreferenceModule.provideUserPreferences(app, userId));
  }
}
