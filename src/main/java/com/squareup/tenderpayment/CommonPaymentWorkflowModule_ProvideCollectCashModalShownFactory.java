/*
 * Dagger factory for the collect-cash-modal-shown string-set preference: get() resolves the
 * logged-in RxSharedPreferences and hands it to
 * CommonPaymentWorkflowModule.provideCollectCashModalShown through the static helper.
 */
package com.squareup.tenderpayment;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import java.util.Set;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory
    implements Factory<Preference<Set<String>>> {
  /**
   * Stored unresolved; each get() asks it again.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Set<String>> get() {
    return provideCollectCashModalShown(preferencesProvider.get());
  }

  public static CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new CommonPaymentWorkflowModule_ProvideCollectCashModalShownFactory(preferencesProvider);
  }

  /**
   * Static, so it can be called without a factory instance; a null from the module throws
   * NullPointerException with the given message instead of reaching an injection site.
   */
  public static Preference<Set<String>> provideCollectCashModalShown(RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        CommonPaymentWorkflowModule.provideCollectCashModalShown(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
