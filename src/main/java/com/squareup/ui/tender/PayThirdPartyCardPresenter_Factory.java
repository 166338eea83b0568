/*
 * Builds PayThirdPartyCardPresenter from six providers, one for each constructor argument. get()
 * draws from all six on every call, in constructor order, and passes the values to newInstance,
 * which calls the constructor directly. create is a static form of the public constructor. Four of
 * the values go on to the AbstractThirdPartyCardPresenter constructor, and the transaction and
 * tender completer stay with this subclass.
 */
package com.squareup.ui.tender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PayThirdPartyCardPresenter.
 */
public final class PayThirdPartyCardPresenter_Factory implements Factory<PayThirdPartyCardPresenter> {
  /**
   * The upper-bounded wildcards accept a provider of any subtype of each dependency.
   */
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends MoneyLocaleHelper> moneyLocaleHelperProvider;
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider;
  private final Provider<? extends TenderCompleter> tenderCompleterProvider;

  public PayThirdPartyCardPresenter_Factory(Provider<? extends Transaction> transactionProvider,
      Provider<? extends MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<? extends TenderCompleter> tenderCompleterProvider) {
    this.transactionProvider = transactionProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
  }

  @Override
  public PayThirdPartyCardPresenter get() {
    // Each call asks every provider again, so presenters share a dependency only when its binding
    // is scoped.
    return newInstance(transactionProvider.get(), moneyLocaleHelperProvider.get(), moneyFormatterProvider.get(), resProvider.get(), tenderScopeRunnerProvider.get(), tenderCompleterProvider.get());
  }

  public static PayThirdPartyCardPresenter_Factory create(Provider<? extends Transaction> transactionProvider,
      Provider<? extends MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<? extends TenderCompleter> tenderCompleterProvider) {
    return new PayThirdPartyCardPresenter_Factory(transactionProvider, moneyLocaleHelperProvider, moneyFormatterProvider, resProvider, tenderScopeRunnerProvider, tenderCompleterProvider);
  }

  /**
   * Lets a caller with the six values in hand build a presenter without providers; the argument
   * order matches the constructor.
   */
  public static PayThirdPartyCardPresenter newInstance(Transaction transaction,
      MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter,
      Res res,
      TenderScopeRunner tenderScopeRunner,
      TenderCompleter tenderCompleter) {
    return new PayThirdPartyCardPresenter(transaction, moneyLocaleHelper, moneyFormatter, res, tenderScopeRunner, tenderCompleter);
  }
}
