/*
 * Dagger factory for ReceiptResultHelper, with one provider for each of its seven constructor
 * parameters. The constructor and create only store the providers. get() resolves all seven in
 * parameter order and passes them to newInstance, so each helper holds whatever objects the
 * providers gave on that call. The factory keeps no built helper, so helpers built by separate
 * get() calls share only what the providers themselves share.
 */
package com.squareup.ui.buyer.receipt;

import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.MissedLoyaltyEnqueuer;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper;
import com.squareup.ui.main.TransactionMetrics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ReceiptResultHelper.
 */
public final class ReceiptResultHelper_Factory implements Factory<ReceiptResultHelper> {
  /**
   * checkAndEnqueueMissedOpportunity reads this monitor: in offline mode the reason is
   * OFFLINE_MODE, otherwise BUYER_DECLINED.
   */
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;
  /**
   * When its program is not active, checkAndEnqueueMissedOpportunity returns before reading the
   * offline monitor or enqueuing anything.
   */
  private final Provider<LoyaltySettings> loyaltySettingsProvider;
  /**
   * finish calls terminate on whatever object this provider returns, so the helper that receives
   * it ends the collection on that object only.
   */
  private final Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider;
  /**
   * endTransaction calls into this only when the transaction succeeded; with false it does
   * nothing.
   */
  private final Provider<TransactionMetrics> transactionMetricsProvider;
  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;
  /**
   * finish reads this together with the receipt's payment. For example, with after-checkout
   * enabled but an incomplete or null payment, the tentative end time is not updated.
   */
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider;

  public ReceiptResultHelper_Factory(Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider) {
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.receiptEmailCollectionHelperProvider = receiptEmailCollectionHelperProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.missedLoyaltyEnqueuerProvider = missedLoyaltyEnqueuerProvider;
  }

  @Override
  public ReceiptResultHelper get() {
    // Seven get() calls in constructor order; if any provider throws, no helper is returned.
    return newInstance(offlineModeMonitorProvider.get(), loyaltySettingsProvider.get(), receiptEmailCollectionHelperProvider.get(), transactionMetricsProvider.get(), checkoutInformationEventLoggerProvider.get(), customerManagementSettingsProvider.get(), missedLoyaltyEnqueuerProvider.get());
  }

  public static ReceiptResultHelper_Factory create(Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<MissedLoyaltyEnqueuer> missedLoyaltyEnqueuerProvider) {
    return new ReceiptResultHelper_Factory(offlineModeMonitorProvider, loyaltySettingsProvider, receiptEmailCollectionHelperProvider, transactionMetricsProvider, checkoutInformationEventLoggerProvider, customerManagementSettingsProvider, missedLoyaltyEnqueuerProvider);
  }

  /**
   * Static entry for code that already holds the seven values and needs no providers.
   */
  public static ReceiptResultHelper newInstance(OfflineModeMonitor offlineModeMonitor,
      LoyaltySettings loyaltySettings,
      ReceiptEmailCollectionHelper receiptEmailCollectionHelper,
      TransactionMetrics transactionMetrics,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings,
      MissedLoyaltyEnqueuer missedLoyaltyEnqueuer) {
    return new ReceiptResultHelper(offlineModeMonitor, loyaltySettings, receiptEmailCollectionHelper, transactionMetrics, checkoutInformationEventLogger, customerManagementSettings, missedLoyaltyEnqueuer);
  }
}
