/*
 * Builds SaveCardVerifyPostalCodeScreen.Presenter instances for dependency injection from four
 * providers: the add-card-on-file flow, resources, account status settings and a thread enforcer.
 * create wraps the providers. get() draws one value from each in constructor order and passes them
 * to newInstance, which hands them straight to the presenter's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class SaveCardVerifyPostalCodeScreen_Presenter_Factory implements Factory<SaveCardVerifyPostalCodeScreen.Presenter> {
  private final Provider<AddCardOnFileFlow> flowProvider;
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Only stores the providers; nothing is drawn from them until get() runs.
   */
  public SaveCardVerifyPostalCodeScreen_Presenter_Factory(Provider<AddCardOnFileFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public SaveCardVerifyPostalCodeScreen.Presenter get() {
    // The argument order must match newInstance and the constructor: flow, res, settings,
    // enforcer. All four types differ, so a misplaced argument fails to compile.
    return newInstance(flowProvider.get(), resProvider.get(), settingsProvider.get(), threadEnforcerProvider.get());
  }

  public static SaveCardVerifyPostalCodeScreen_Presenter_Factory create(Provider<AddCardOnFileFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new SaveCardVerifyPostalCodeScreen_Presenter_Factory(flowProvider, resProvider, settingsProvider, threadEnforcerProvider);
  }

  /**
   * Needs no providers, so code that already holds the four values can build a presenter directly.
   */
  public static SaveCardVerifyPostalCodeScreen.Presenter newInstance(AddCardOnFileFlow flow,
      Res res,
      AccountStatusSettings settings,
      ThreadEnforcer threadEnforcer) {
    return new SaveCardVerifyPostalCodeScreen.Presenter(flow, res, settings, threadEnforcer);
  }
}
