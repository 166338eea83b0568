/*
 * Builds PayCardSwipeOnlyPresenter from six providers, one for each constructor argument. get()
 * draws from all six on each call, in constructor order, and passes the values to newInstance,
 * which calls the constructor directly. create is a static form of the public constructor. How
 * dependencies are shared between presenters is set by each provider's binding.
 */
package com.squareup.ui.tender;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PayCardSwipeOnlyPresenter.
 */
public final class PayCardSwipeOnlyPresenter_Factory implements Factory<PayCardSwipeOnlyPresenter> {
  private final Provider<? extends Res> resProvider;
  /**
   * The provider's type argument is Formatter<Money>, so this slot takes only the money formatter
   * binding.
   */
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<? extends BadBus> busProvider;
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider;

  public PayCardSwipeOnlyPresenter_Factory(Provider<? extends Res> resProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends BadBus> busProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  @Override
  public PayCardSwipeOnlyPresenter get() {
    // Every provider is asked again on each call, so two presenters share a dependency only when
    // its binding is scoped.
    return newInstance(resProvider.get(), moneyFormatterProvider.get(), busProvider.get(), transactionProvider.get(), emvDipScreenHandlerProvider.get(), tenderScopeRunnerProvider.get());
  }

  public static PayCardSwipeOnlyPresenter_Factory create(Provider<? extends Res> resProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<? extends BadBus> busProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    return new PayCardSwipeOnlyPresenter_Factory(resProvider, moneyFormatterProvider, busProvider, transactionProvider, emvDipScreenHandlerProvider, tenderScopeRunnerProvider);
  }

  /**
   * Lets a caller with the six values in hand build a presenter without providers; the argument
   * order matches the constructor.
   */
  public static PayCardSwipeOnlyPresenter newInstance(Res res,
      Formatter<Money> moneyFormatter,
      BadBus bus,
      Transaction transaction,
      EmvDipScreenHandler emvDipScreenHandler,
      TenderScopeRunner tenderScopeRunner) {
    return new PayCardSwipeOnlyPresenter(res, moneyFormatter, bus, transaction, emvDipScreenHandler, tenderScopeRunner);
  }
}
