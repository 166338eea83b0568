/*
 * Supplies RealCardSellerWorkflow to Dagger. create() wraps thirteen providers in a new factory,
 * and the constructor stores them without reading them. Each get() takes one value from every
 * provider and hands them, in the workflow constructor's order, to newInstance(). The factory
 * itself caches nothing, so every get() call yields a distinct workflow object.
 */
package com.squareup.ui.seller;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.api.ApiTransactionState;
import com.squareup.giftcard.GiftCards;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.reader_deprecation.SwipeInputTypeTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealCardSellerWorkflow.
 */
public final class RealCardSellerWorkflow_Factory implements Factory<RealCardSellerWorkflow> {
  /**
   * Providers line up one to one with the workflow's constructor parameters, in order. All three
   * passing methods rely on that order, so a new dependency must be added at the same place in
   * each.
   */
  private final Provider<TenderFactory> tenderFactoryProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<PaymentHudToaster> hudToasterProvider;
  private final Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider;
  /**
   * The account settings whose payment settings decide whether keyed cards are offered at all.
   */
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<GiftCards> giftCardsProvider;
  /**
   * Accepts a provider of any OfflineModeMonitor subtype; the features provider below is typed the
   * same way.
   */
  private final Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider;
  /**
   * When a keyed card or gift card is chosen while a tender is being edited, this tender in edit
   * has its base tender cleared.
   */
  private final Provider<TenderInEdit> tenderInEditProvider;
  /**
   * startCardNotPresent marks the tracker MANUAL. For that mark to be seen, this provider must
   * give the same tracker that the readers of lastInputType hold.
   */
  private final Provider<SwipeInputTypeTracker> swipeInputTypeTrackerProvider;
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  private final Provider<OnboardingDiverter> onboardingDiverterProvider;
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  private final Provider<? extends Features> featuresProvider;

  /**
   * Stores the providers only; nothing is provided until get() runs.
   */
  public RealCardSellerWorkflow_Factory(Provider<TenderFactory> tenderFactoryProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeInputTypeTracker> swipeInputTypeTrackerProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<? extends Features> featuresProvider) {
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.transactionProvider = transactionProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.storeAndForwardAnalyticsProvider = storeAndForwardAnalyticsProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.swipeInputTypeTrackerProvider = swipeInputTypeTrackerProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Calls every provider once per call. The workflow reads the settings, the offline monitor, the
   * tender in edit and the tracker from the values passed here.
   */
  @Override
  public RealCardSellerWorkflow get() {
    return newInstance(tenderFactoryProvider.get(), transactionProvider.get(), hudToasterProvider.get(), storeAndForwardAnalyticsProvider.get(), settingsProvider.get(), giftCardsProvider.get(), offlineModeMonitorProvider.get(), tenderInEditProvider.get(), swipeInputTypeTrackerProvider.get(), tipDeterminerFactoryProvider.get(), onboardingDiverterProvider.get(), apiTransactionStateProvider.get(), featuresProvider.get());
  }

  /**
   * Returns a new factory per call, holding exactly the providers given.
   */
  public static RealCardSellerWorkflow_Factory create(Provider<TenderFactory> tenderFactoryProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeInputTypeTracker> swipeInputTypeTrackerProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<? extends Features> featuresProvider) {
    return new RealCardSellerWorkflow_Factory(tenderFactoryProvider, transactionProvider, hudToasterProvider, storeAndForwardAnalyticsProvider, settingsProvider, giftCardsProvider, offlineModeMonitorProvider, tenderInEditProvider, swipeInputTypeTrackerProvider, tipDeterminerFactoryProvider, onboardingDiverterProvider, apiTransactionStateProvider, featuresProvider);
  }

  /**
   * Builds the workflow from ready values, skipping providers. The order must match the Kotlin
   * constructor, which takes the arguments by position.
   */
  public static RealCardSellerWorkflow newInstance(TenderFactory tenderFactory,
      Transaction transaction,
      PaymentHudToaster hudToaster,
      StoreAndForwardAnalytics storeAndForwardAnalytics,
      AccountStatusSettings settings,
      GiftCards giftCards,
      OfflineModeMonitor offlineModeMonitor,
      TenderInEdit tenderInEdit,
      SwipeInputTypeTracker swipeInputTypeTracker,
      TipDeterminerFactory tipDeterminerFactory,
      OnboardingDiverter onboardingDiverter,
      ApiTransactionState apiTransactionState,
      Features features) {
    // Kotlin checks every non-null constructor parameter on entry, so a null for any of these
    // fails here rather than later inside the workflow.
    return new RealCardSellerWorkflow(tenderFactory, transaction, hudToaster, storeAndForwardAnalytics, settings, giftCards, offlineModeMonitor, tenderInEdit, swipeInputTypeTracker, tipDeterminerFactory, onboardingDiverter, apiTransactionState, features);
  }
}
