/*
 * Dagger factory for TileAppearanceSettings. get() reads the single preferences provider and
 * passes its value to newInstance, which calls the constructor, so each call here builds a new
 * settings object. create wraps a provider in a new factory.
 */
package com.squareup.ui.settings.tiles;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TileAppearanceSettings_Factory implements Factory<TileAppearanceSettings> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public TileAppearanceSettings_Factory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TileAppearanceSettings get() {
    return newInstance(preferencesProvider.get());
  }

  public static TileAppearanceSettings_Factory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new TileAppearanceSettings_Factory(preferencesProvider);
  }

  public static TileAppearanceSettings newInstance(RxSharedPreferences preferences) {
    return new TileAppearanceSettings(preferences);
  }
}
