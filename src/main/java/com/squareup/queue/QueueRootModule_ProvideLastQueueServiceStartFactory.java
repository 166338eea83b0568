/*
 * Supplies a Long preference built by QueueRootModule.provideLastQueueServiceStart from
 * RxSharedPreferences. Its result has the same type as the last-empty-stored-payment preference,
 * so wiring must not mix up the two factories.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Reads the preferences provider on each get().
 */
public final class QueueRootModule_ProvideLastQueueServiceStartFactory implements Factory<Preference<Long>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public QueueRootModule_ProvideLastQueueServiceStartFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override public Preference<Long> get() {
    // Reads the preferences provider again on every call and passes it to the static provide
    // method.
    return provideLastQueueServiceStart(preferencesProvider.get());
  }

  public static QueueRootModule_ProvideLastQueueServiceStartFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new QueueRootModule_ProvideLastQueueServiceStartFactory(preferencesProvider);
  }

  public static Preference<Long> provideLastQueueServiceStart(RxSharedPreferences preferences) {
    // A null result fails here with NullPointerException.
    return Preconditions.checkNotNull(QueueRootModule.provideLastQueueServiceStart(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
