/*
 * Supplies a preference that stores a map from string keys to booleans. The preference is built by
 * QueueRootModule.provideCorruptQueuePreference from RxSharedPreferences and Gson. get() asks both
 * providers on every call, and the static method rejects a null result with NullPointerException.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Dagger factory. Reads both providers on each get().
 */
public final class QueueRootModule_ProvideCorruptQueuePreferenceFactory implements Factory<Preference<Map<String, Boolean>>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * Handed to the module along with the preferences; the stored form of the map is decided there.
   */
  private final Provider<Gson> gsonProvider;

  public QueueRootModule_ProvideCorruptQueuePreferenceFactory(Provider<RxSharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override public Preference<Map<String, Boolean>> get() {
    return provideCorruptQueuePreference(preferencesProvider.get(), gsonProvider.get());
  }

  public static QueueRootModule_ProvideCorruptQueuePreferenceFactory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new QueueRootModule_ProvideCorruptQueuePreferenceFactory(preferencesProvider, gsonProvider);
  }

  public static Preference<Map<String, Boolean>> provideCorruptQueuePreference(RxSharedPreferences preferences, Gson gson) {
    // A null from the module becomes a NullPointerException, so callers never see a null
    // preference.
    return Preconditions.checkNotNull(QueueRootModule.provideCorruptQueuePreference(preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
