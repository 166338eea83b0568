/*
 * Builds AuthSpinnerPresenter for Dagger from twelve providers, one per constructor parameter,
 * kept in the constructor's order. create() only stores the providers. get() asks each one once,
 * in declaration order, and passes the results to newInstance(), which calls the constructor
 * directly. Callers that already hold the dependencies can call newInstance() themselves and skip
 * the providers entirely.
 */
package com.squareup.ui.buyer.auth;

import com.squareup.analytics.Analytics;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.giftcard.GiftCards;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Transaction;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.util.Res;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new AuthSpinnerPresenter.
 */
public final class AuthSpinnerPresenter_Factory implements Factory<AuthSpinnerPresenter> {
  /**
   * There is one provider per presenter parameter, including parameters the presenter takes but
   * does not keep as fields. The field order matches the constructor's.
   */
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<Res> resProvider;
  private final Provider<GiftCards> giftCardsProvider;
  /**
   * Only the Scheduler type appears here. Which scheduler this provider gives, the main one the
   * presenter expects, is fixed where the provider is bound.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;
  private final Provider<TutorialCore> tutorialCoreProvider;
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves no
   * dependency.
   */
  public AuthSpinnerPresenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.buyerAmountTextProviderProvider = buyerAmountTextProviderProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public AuthSpinnerPresenter get() {
    // Each get() calls all twelve providers once, even for parameters the presenter drops after
    // construction. If any provider throws, get() fails before a presenter exists.
    return newInstance(buyerScopeRunnerProvider.get(), readerIssueScreenRequestSinkProvider.get(), transactionProvider.get(), resProvider.get(), giftCardsProvider.get(), mainSchedulerProvider.get(), flowProvider.get(), analyticsProvider.get(), paperSignatureSettingsProvider.get(), tutorialCoreProvider.get(), buyerAmountTextProviderProvider.get(), buyerLocaleOverrideProvider.get());
  }

  /**
   * Static form of the constructor. Like it, create() resolves nothing.
   */
  public static AuthSpinnerPresenter_Factory create(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Flow> flowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new AuthSpinnerPresenter_Factory(buyerScopeRunnerProvider, readerIssueScreenRequestSinkProvider, transactionProvider, resProvider, giftCardsProvider, mainSchedulerProvider, flowProvider, analyticsProvider, paperSignatureSettingsProvider, tutorialCoreProvider, buyerAmountTextProviderProvider, buyerLocaleOverrideProvider);
  }

  /**
   * The arguments must follow the presenter's constructor order. All twelve parameter types
   * differ, so two arguments swapped by mistake would not compile.
   */
  public static AuthSpinnerPresenter newInstance(BuyerScopeRunner buyerScopeRunner,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      Transaction transaction,
      Res res,
      GiftCards giftCards,
      Scheduler mainScheduler,
      Flow flow,
      Analytics analytics,
      PaperSignatureSettings paperSignatureSettings,
      TutorialCore tutorialCore,
      BuyerAmountTextProvider buyerAmountTextProvider,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new AuthSpinnerPresenter(buyerScopeRunner, readerIssueScreenRequestSink, transaction, res, giftCards, mainScheduler, flow, analytics, paperSignatureSettings, tutorialCore, buyerAmountTextProvider, buyerLocaleOverride);
  }
}
