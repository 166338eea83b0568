/*
 * Builds PartialAuthWarningPresenter for Dagger from four providers: the buyer scope runner, the
 * card tender, the transaction and the buyer locale override. The constructor and create only
 * store the providers, and nothing is resolved until get(). get() asks each provider in the
 * presenter's parameter order and passes the results to newInstance. Each presenter therefore gets
 * whatever the providers return at that moment.
 */
package com.squareup.ui.buyer.partialauth;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.ui.buyer.BuyerScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PartialAuthWarningPresenter from what the providers return at that time.
 */
public final class PartialAuthWarningPresenter_Factory implements Factory<PartialAuthWarningPresenter> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;
  /**
   * Like the other providers, this one is only asked inside get(), so any lookup it does happens
   * when a presenter is built, not when the factory is made.
   */
  private final Provider<BaseCardTender> lastAddedTenderProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public PartialAuthWarningPresenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<BaseCardTender> lastAddedTenderProvider,
      Provider<Transaction> transactionProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.lastAddedTenderProvider = lastAddedTenderProvider;
    this.transactionProvider = transactionProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public PartialAuthWarningPresenter get() {
    // The argument order matches the presenter's constructor: runner, tender, transaction, locale
    // override. The four types all differ, so a swap would not compile.
    return newInstance(buyerScopeRunnerProvider.get(), lastAddedTenderProvider.get(), transactionProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static PartialAuthWarningPresenter_Factory create(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<BaseCardTender> lastAddedTenderProvider,
      Provider<Transaction> transactionProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new PartialAuthWarningPresenter_Factory(buyerScopeRunnerProvider, lastAddedTenderProvider, transactionProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Lets a caller that already holds the four values build the presenter without providers.
   */
  public static PartialAuthWarningPresenter newInstance(BuyerScopeRunner buyerScopeRunner,
      BaseCardTender lastAddedTender,
      Transaction transaction,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new PartialAuthWarningPresenter(buyerScopeRunner, lastAddedTender, transaction, buyerLocaleOverride);
  }
}
