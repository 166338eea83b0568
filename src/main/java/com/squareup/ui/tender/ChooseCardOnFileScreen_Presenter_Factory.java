/*
 * Builds ChooseCardOnFileScreen.Presenter from eight providers, one per constructor parameter.
 * get() calls each provider once and passes the results, in constructor order, to newInstance.
 * Whether the presenter gets shared or fresh dependencies is up to each provider's binding. The
 * constructor and create build the same factory, and newInstance serves callers that already hold
 * the dependencies.
 */
package com.squareup.ui.tender;

import com.squareup.card.ExpirationHelper;
import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.util.Res;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class ChooseCardOnFileScreen_Presenter_Factory implements Factory<ChooseCardOnFileScreen.Presenter> {
  /**
   * The wildcard bounds accept providers of subtypes.
   */
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends Locale> localeProvider;
  private final Provider<? extends ExpirationHelper> expirationHelperProvider;
  private final Provider<? extends EmployeePermissionEnforcer> permissionEnforcerProvider;
  private final Provider<? extends CnpFeesMessageHelper> cnpFeesMessageHelperProvider;
  private final Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public ChooseCardOnFileScreen_Presenter_Factory(Provider<? extends Res> resProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends ExpirationHelper> expirationHelperProvider,
      Provider<? extends EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<? extends CnpFeesMessageHelper> cnpFeesMessageHelperProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.localeProvider = localeProvider;
    this.expirationHelperProvider = expirationHelperProvider;
    this.permissionEnforcerProvider = permissionEnforcerProvider;
    this.cnpFeesMessageHelperProvider = cnpFeesMessageHelperProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  /**
   * Each call makes another Presenter from whatever the eight providers return at that moment.
   */
  @Override
  public ChooseCardOnFileScreen.Presenter get() {
    return newInstance(resProvider.get(), flowProvider.get(), transactionProvider.get(), localeProvider.get(), expirationHelperProvider.get(), permissionEnforcerProvider.get(), cnpFeesMessageHelperProvider.get(), tenderScopeRunnerProvider.get());
  }

  public static ChooseCardOnFileScreen_Presenter_Factory create(Provider<? extends Res> resProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends Locale> localeProvider,
      Provider<? extends ExpirationHelper> expirationHelperProvider,
      Provider<? extends EmployeePermissionEnforcer> permissionEnforcerProvider,
      Provider<? extends CnpFeesMessageHelper> cnpFeesMessageHelperProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    return new ChooseCardOnFileScreen_Presenter_Factory(resProvider, flowProvider, transactionProvider, localeProvider, expirationHelperProvider, permissionEnforcerProvider, cnpFeesMessageHelperProvider, tenderScopeRunnerProvider);
  }

  /**
   * Arguments are positional: res, flow, transaction, locale, expirationHelper,
   * permissionEnforcer, cnpFeesMessageHelper, tenderScopeRunner must follow the Kotlin primary
   * constructor's order, so a change there has to be mirrored here and in get().
   */
  public static ChooseCardOnFileScreen.Presenter newInstance(Res res,
      Flow flow,
      Transaction transaction,
      Locale locale,
      ExpirationHelper expirationHelper,
      EmployeePermissionEnforcer permissionEnforcer,
      CnpFeesMessageHelper cnpFeesMessageHelper,
      TenderScopeRunner tenderScopeRunner) {
    return new ChooseCardOnFileScreen.Presenter(res, flow, transaction, locale, expirationHelper, permissionEnforcer, cnpFeesMessageHelper, tenderScopeRunner);
  }
}
