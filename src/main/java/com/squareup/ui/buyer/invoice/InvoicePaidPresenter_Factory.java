/*
 * Dagger factory for InvoicePaidPresenter with one provider per constructor argument, nine in all.
 * get() asks every provider for a value in constructor order and passes them to newInstance, so
 * each call builds a new presenter. Whether the arguments are shared between presenters depends on
 * how their providers are bound. create() only stores the providers, and newInstance is the plain
 * constructor call that get() also uses.
 */
package com.squareup.ui.buyer.invoice;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.TransactionMetrics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new InvoicePaidPresenter.
 */
public final class InvoicePaidPresenter_Factory implements Factory<InvoicePaidPresenter> {
  /**
   * The provider fields follow the constructor's parameter order, which is also the order get()
   * calls them in.
   */
  private final Provider<TransactionMetrics> transactionMetricsProvider;
  /**
   * Runner the presenter uses for add-card navigation and for completing the buyer flow.
   */
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;
  /**
   * Transaction the presenter reads the last payment's receipt from.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;
  /**
   * Dip screen handler the presenter registers with on entering its scope.
   */
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;
  /**
   * Source of the action bar, glyph and save-card data the presenter shows.
   */
  private final Provider<InvoicePaidScreenDataFactory> screenDataProvider;

  public InvoicePaidPresenter_Factory(Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<InvoicePaidScreenDataFactory> screenDataProvider) {
    // The providers are stored without being called, so building the factory builds no argument.
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.screenDataProvider = screenDataProvider;
  }

  @Override
  public InvoicePaidPresenter get() {
    // Each provider is called once per presenter, all of them before the constructor runs.
    return newInstance(transactionMetricsProvider.get(), buyerScopeRunnerProvider.get(), transactionProvider.get(), checkoutInformationEventLoggerProvider.get(), customerManagementSettingsProvider.get(), offlineModeMonitorProvider.get(), cardReaderHubProvider.get(), emvDipScreenHandlerProvider.get(), screenDataProvider.get());
  }

  public static InvoicePaidPresenter_Factory create(Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<InvoicePaidScreenDataFactory> screenDataProvider) {
    // create() takes the same nine providers in the same order as the constructor and only wraps
    // them.
    return new InvoicePaidPresenter_Factory(transactionMetricsProvider, buyerScopeRunnerProvider, transactionProvider, checkoutInformationEventLoggerProvider, customerManagementSettingsProvider, offlineModeMonitorProvider, cardReaderHubProvider, emvDipScreenHandlerProvider, screenDataProvider);
  }

  public static InvoicePaidPresenter newInstance(TransactionMetrics transactionMetrics,
      BuyerScopeRunner buyerScopeRunner,
      Transaction transaction,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings,
      OfflineModeMonitor offlineModeMonitor,
      CardReaderHub cardReaderHub,
      EmvDipScreenHandler emvDipScreenHandler,
      InvoicePaidScreenDataFactory screenData) {
    // newInstance builds a presenter from ready values without going through the providers.
    return new InvoicePaidPresenter(transactionMetrics, buyerScopeRunner, transaction, checkoutInformationEventLogger, customerManagementSettings, offlineModeMonitor, cardReaderHub, emvDipScreenHandler, screenData);
  }
}
