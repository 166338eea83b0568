/*
 * Dagger factory for the Boolean preference tagged DefaultCustomerCheckoutEnabled; create() only
 * stores the provider, and each get() resolves it and delegates to the module's provider method.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory
    implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The module is asked for a new Preference on every get(); nothing is cached here.
    return provideDefaultCustomerCheckoutEnabled(preferencesProvider.get());
  }

  public static CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory(preferencesProvider);
  }

  /**
   * Wraps the module call in Preconditions.checkNotNull, so a null return fails here with a
   * NullPointerException carrying the message rather than later, where the preference is used.
   */
  public static Preference<Boolean> provideDefaultCustomerCheckoutEnabled(RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        CommonPaymentWorkflowModule.provideDefaultCustomerCheckoutEnabled(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
