/*
 * Supplies the skip-cart-screen-enabled flag to Dagger: get() takes the logged-in
 * RxSharedPreferences from its provider and returns the module's Preference<Boolean>, which reads
 * false when nothing is stored.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory
    implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideSkipCartScreenEnabled(preferencesProvider.get());
  }

  /**
   * Keeps the provider unresolved until get() is called.
   */
  public static CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory(preferencesProvider);
  }

  /**
   * Fails fast with NullPointerException if the module ever yields null, because Dagger treats
   * this binding as non-null.
   */
  public static Preference<Boolean> provideSkipCartScreenEnabled(RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        CommonPaymentWorkflowModule.provideSkipCartScreenEnabled(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
