/*
 * Stores providers for the flow, the account settings, the resources and the thread enforcer, and
 * builds the email screen's presenter from them. get() asks each provider once per call and passes
 * the results to newInstance(), which calls the presenter's package-private constructor. create()
 * is a static alias for the factory's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of {@link SaveCardCustomerEmailScreen.Presenter}. */
public final class SaveCardCustomerEmailScreen_Presenter_Factory
    implements Factory<SaveCardCustomerEmailScreen.Presenter> {
  private final Provider<AddCardOnFileFlow> flowProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Res> resProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;

  public SaveCardCustomerEmailScreen_Presenter_Factory(Provider<AddCardOnFileFlow> flowProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Res> resProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override public SaveCardCustomerEmailScreen.Presenter get() {
    return newInstance(flowProvider.get(), settingsProvider.get(), resProvider.get(),
        threadEnforcerProvider.get());
  }

  public static SaveCardCustomerEmailScreen_Presenter_Factory create(
      Provider<AddCardOnFileFlow> flowProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider, Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    return new SaveCardCustomerEmailScreen_Presenter_Factory(flowProvider, settingsProvider,
        resProvider, threadEnforcerProvider);
  }

  /**
   * Callers holding the four values can build a presenter here without any providers.
   */
  public static SaveCardCustomerEmailScreen.Presenter newInstance(AddCardOnFileFlow flow,
      AccountStatusSettings settings, Res res, ThreadEnforcer threadEnforcer) {
    return new SaveCardCustomerEmailScreen.Presenter(flow, settings, res, threadEnforcer);
  }
}
