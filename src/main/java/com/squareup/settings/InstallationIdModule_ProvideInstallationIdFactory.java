/*
 * Dagger factory that supplies the installation ID String by resolving the preferences and the
 * generator from their providers and handing both to the static
 * InstallationIdModule.provideInstallationId.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationIdModule_ProvideInstallationIdFactory implements Factory<String> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<InstallationIdGenerator> generatorProvider;

  public InstallationIdModule_ProvideInstallationIdFactory(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<InstallationIdGenerator> generatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public String get() {
    // If the generator provider hands out a fresh instance, its cache starts empty. The ID saved
    // under the installation-id key still makes repeated calls return the same value.
    return provideInstallationId(preferencesProvider.get(), generatorProvider.get());
  }

  public static InstallationIdModule_ProvideInstallationIdFactory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<InstallationIdGenerator> generatorProvider) {
    return new InstallationIdModule_ProvideInstallationIdFactory(preferencesProvider, generatorProvider);
  }

  public static String provideInstallationId(
      RxSharedPreferences preferences, InstallationIdGenerator stableId) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        InstallationIdModule.provideInstallationId(preferences, stableId));
  }
}
