/*
 * Supplies InstrumentOnFileSellerWorkflow to Dagger. create() wraps thirteen providers in a new
 * factory, and the constructor only stores them. Each get() asks every provider for one value and
 * passes all thirteen, in the workflow constructor's order, to newInstance(). The factory keeps no
 * workflow of its own, so whether two get() calls share a dependency depends only on what each
 * provider returns.
 */
package com.squareup.ui.seller;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.card.ExpirationHelper;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new InstrumentOnFileSellerWorkflow.
 */
public final class InstrumentOnFileSellerWorkflow_Factory implements Factory<InstrumentOnFileSellerWorkflow> {
  /**
   * One provider per workflow constructor parameter, kept in the same order. get() and
   * newInstance() pass values by position, so adding or moving a dependency means changing the
   * field, the constructor, create(), get() and newInstance() together.
   */
  private final Provider<TenderFactory> tenderFactoryProvider;
  /**
   * The Transaction gives both the payment range check and the new single tender bill whose
   * remaining amount due becomes the tender's amount.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<PaymentHudToaster> hudToasterProvider;
  private final Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  /**
   * The wildcard type accepts a provider of any OfflineModeMonitor subtype, and the value it
   * returns is still handed on as an OfflineModeMonitor; the same holds for the paper signature
   * and analytics providers below.
   */
  private final Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  private final Provider<ExpirationHelper> expirationHelperProvider;
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<? extends PaperSignatureSettings> paperSignatureSettingsProvider;
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until the first
   * get().
   */
  public InstrumentOnFileSellerWorkflow_Factory(Provider<TenderFactory> tenderFactoryProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<ExpirationHelper> expirationHelperProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<? extends PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider) {
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.transactionProvider = transactionProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.storeAndForwardAnalyticsProvider = storeAndForwardAnalyticsProvider;
    this.settingsProvider = settingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.expirationHelperProvider = expirationHelperProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
  }

  /**
   * Each call builds a new workflow from what the providers return at that moment. Of these
   * values, editCardOnFileTender reads the TenderInEdit, OfflineModeMonitor, ExpirationHelper,
   * Transaction, PaymentHudToaster and TenderFactory.
   */
  @Override
  public InstrumentOnFileSellerWorkflow get() {
    return newInstance(tenderFactoryProvider.get(), transactionProvider.get(), hudToasterProvider.get(), storeAndForwardAnalyticsProvider.get(), settingsProvider.get(), offlineModeMonitorProvider.get(), tenderInEditProvider.get(), tipDeterminerFactoryProvider.get(), expirationHelperProvider.get(), customerManagementSettingsProvider.get(), paperSignatureSettingsProvider.get(), analyticsProvider.get(), x2ScreenRunnerProvider.get());
  }

  /**
   * Makes a new factory on every call, since each factory holds its own set of providers; the
   * arguments are passed through unchanged.
   */
  public static InstrumentOnFileSellerWorkflow_Factory create(Provider<TenderFactory> tenderFactoryProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaymentHudToaster> hudToasterProvider,
      Provider<StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<? extends OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<ExpirationHelper> expirationHelperProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<? extends PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider) {
    return new InstrumentOnFileSellerWorkflow_Factory(tenderFactoryProvider, transactionProvider, hudToasterProvider, storeAndForwardAnalyticsProvider, settingsProvider, offlineModeMonitorProvider, tenderInEditProvider, tipDeterminerFactoryProvider, expirationHelperProvider, customerManagementSettingsProvider, paperSignatureSettingsProvider, analyticsProvider, x2ScreenRunnerProvider);
  }

  /**
   * Builds the workflow from ready values, with no provider involved. Arguments reach the Kotlin
   * constructor by position, so this parameter list must keep the constructor's order.
   */
  public static InstrumentOnFileSellerWorkflow newInstance(TenderFactory tenderFactory,
      Transaction transaction,
      PaymentHudToaster hudToaster,
      StoreAndForwardAnalytics storeAndForwardAnalytics,
      AccountStatusSettings settings,
      OfflineModeMonitor offlineModeMonitor,
      TenderInEdit tenderInEdit,
      TipDeterminerFactory tipDeterminerFactory,
      ExpirationHelper expirationHelper,
      CustomerManagementSettings customerManagementSettings,
      PaperSignatureSettings paperSignatureSettings,
      Analytics analytics,
      MaybeX2SellerScreenRunner x2ScreenRunner) {
    // Kotlin checks the non-null parameters of a public constructor on entry, so a null for any of
    // these fails at this call rather than later inside the workflow.
    return new InstrumentOnFileSellerWorkflow(tenderFactory, transaction, hudToaster, storeAndForwardAnalytics, settings, offlineModeMonitor, tenderInEdit, tipDeterminerFactory, expirationHelper, customerManagementSettings, paperSignatureSettings, analytics, x2ScreenRunner);
  }
}
