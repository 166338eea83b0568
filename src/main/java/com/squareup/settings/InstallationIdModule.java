/*
 * Dagger module that provides the @InstallationId String. It binds the "installation-id"
 * preference key and lets InstallationIdGenerator read the ID from there, or create and persist
 * it.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Provides;

@dagger.Module
public class InstallationIdModule {

  private static final String INSTALLATION_ID = "installation-id";

  @Provides @InstallationId static String provideInstallationId(
      RxSharedPreferences preferences,
      InstallationIdGenerator stableId) {
    Preference<String> installationId = preferences.getString(INSTALLATION_ID);
    return stableId.getInstallationId(installationId);
  }
}
