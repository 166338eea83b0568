/*
 * Supplies a Long preference built by QueueRootModule.provideLastEmptyStoredPaymentLoggedAt from
 * RxSharedPreferences. The store-and-forward task converter factory here takes a Preference<Long>
 * under the same name as one of its five inputs.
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
public final class QueueRootModule_ProvideLastEmptyStoredPaymentLoggedAtFactory implements Factory<Preference<Long>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public QueueRootModule_ProvideLastEmptyStoredPaymentLoggedAtFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override public Preference<Long> get() {
    // Reads the preferences provider on every call, so any sharing of the result comes from that
    // provider's binding.
    return provideLastEmptyStoredPaymentLoggedAt(preferencesProvider.get());
  }

  public static QueueRootModule_ProvideLastEmptyStoredPaymentLoggedAtFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new QueueRootModule_ProvideLastEmptyStoredPaymentLoggedAtFactory(preferencesProvider);
  }

  public static Preference<Long> provideLastEmptyStoredPaymentLoggedAt(RxSharedPreferences preferences) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(QueueRootModule.provideLastEmptyStoredPaymentLoggedAt(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
