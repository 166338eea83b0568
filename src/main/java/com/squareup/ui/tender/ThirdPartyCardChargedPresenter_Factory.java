/*
 * Builds ThirdPartyCardChargedPresenter instances for Dagger from six providers that match the
 * presenter's constructor parameters in order. create() and the constructor only store the
 * providers. get() resolves each one once per call and passes the values to newInstance(), which
 * calls the constructor. The providers are typed with "? extends", so a provider of any subtype
 * fits, while each value still reaches the constructor as its declared parameter type.
 */
package com.squareup.ui.tender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ThirdPartyCardChargedPresenter.
 */
public final class ThirdPartyCardChargedPresenter_Factory implements Factory<ThirdPartyCardChargedPresenter> {
  /**
   * Four of these values go on to the base presenter: the locale helper, formatter, res and tender
   * scope runner feed AbstractThirdPartyCardPresenter. Transaction and tender-in-edit stay with
   * the subclass for amountDue and record.
   */
  private final Provider<? extends MoneyLocaleHelper> moneyLocaleHelperProvider;
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends TenderInEdit> tenderInEditProvider;
  private final Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider;

  public ThirdPartyCardChargedPresenter_Factory(Provider<? extends MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  @Override
  public ThirdPartyCardChargedPresenter get() {
    // Every get() asks each provider again, in constructor order, and constructs a new presenter
    // with the results.
    return newInstance(moneyLocaleHelperProvider.get(), moneyFormatterProvider.get(), resProvider.get(), transactionProvider.get(), tenderInEditProvider.get(), tenderScopeRunnerProvider.get());
  }

  public static ThirdPartyCardChargedPresenter_Factory create(Provider<? extends MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    return new ThirdPartyCardChargedPresenter_Factory(moneyLocaleHelperProvider, moneyFormatterProvider, resProvider, transactionProvider, tenderInEditProvider, tenderScopeRunnerProvider);
  }

  /**
   * Direct construction for callers that already hold the six values, with no providers involved.
   */
  public static ThirdPartyCardChargedPresenter newInstance(MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter,
      Res res,
      Transaction transaction,
      TenderInEdit tenderInEdit,
      TenderScopeRunner tenderScopeRunner) {
    return new ThirdPartyCardChargedPresenter(moneyLocaleHelper, moneyFormatter, res, transaction, tenderInEdit, tenderScopeRunner);
  }
}
