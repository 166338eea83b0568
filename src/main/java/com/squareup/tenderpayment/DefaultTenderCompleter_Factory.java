package com.squareup.tenderpayment;

import com.squareup.analytics.Analytics;
import com.squareup.api.ApiTransactionController;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.payment.PaymentAccuracyLogger;
import com.squareup.payment.PostReceiptOperations;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.receipt.RealReceiptSender;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.ui.tender.SynchronousLocalPaymentPresenter;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.ui.seller.InstrumentOnFileSellerWorkflow;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DefaultTenderCompleter.
 */
public final class DefaultTenderCompleter_Factory implements Factory<DefaultTenderCompleter> {
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ApiTransactionController> apiTransactionControllerProvider;
  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;
  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  private final Provider<PostReceiptOperations> postReceiptOperationsProvider;
  private final Provider<RealReceiptSender> receiptSenderProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;
  private final Provider<SynchronousLocalPaymentPresenter> synchronousLocalPaymentPresenterProvider;
  private final Provider<TenderFactory> tenderFactoryProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<TransactionMetrics> transactionMetricsProvider;
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<LoyaltySettings> loyaltySettingsProvider;
  private final Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider;
  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  public DefaultTenderCompleter_Factory(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PostReceiptOperations> postReceiptOperationsProvider,
      Provider<RealReceiptSender> receiptSenderProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<SynchronousLocalPaymentPresenter> synchronousLocalPaymentPresenterProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.instrumentOnFileSellerWorkflowProvider = instrumentOnFileSellerWorkflowProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.postReceiptOperationsProvider = postReceiptOperationsProvider;
    this.receiptSenderProvider = receiptSenderProvider;
    this.settingsProvider = settingsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.synchronousLocalPaymentPresenterProvider = synchronousLocalPaymentPresenterProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.transactionProvider = transactionProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.paymentAccuracyLoggerProvider = paymentAccuracyLoggerProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
  }

  @Override
  public DefaultTenderCompleter get() {
    return newInstance(activeCardReaderProvider.get(), analyticsProvider.get(), apiTransactionControllerProvider.get(), cashDrawerTrackerProvider.get(), checkoutInformationEventLoggerProvider.get(), customerManagementSettingsProvider.get(), nfcProcessorProvider.get(), instrumentOnFileSellerWorkflowProvider.get(), employeeManagementProvider.get(), postReceiptOperationsProvider.get(), receiptSenderProvider.get(), settingsProvider.get(), skipReceiptScreenSettingsProvider.get(), synchronousLocalPaymentPresenterProvider.get(), tenderFactoryProvider.get(), tenderInEditProvider.get(), transactionProvider.get(), transactionMetricsProvider.get(), tipDeterminerFactoryProvider.get(), orderPrintingDispatcherProvider.get(), loyaltySettingsProvider.get(), paymentAccuracyLoggerProvider.get(), paymentProcessingEventSinkProvider.get());
  }

  public static DefaultTenderCompleter_Factory create(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PostReceiptOperations> postReceiptOperationsProvider,
      Provider<RealReceiptSender> receiptSenderProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<SynchronousLocalPaymentPresenter> synchronousLocalPaymentPresenterProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider) {
    return new DefaultTenderCompleter_Factory(activeCardReaderProvider, analyticsProvider, apiTransactionControllerProvider, cashDrawerTrackerProvider, checkoutInformationEventLoggerProvider, customerManagementSettingsProvider, nfcProcessorProvider, instrumentOnFileSellerWorkflowProvider, employeeManagementProvider, postReceiptOperationsProvider, receiptSenderProvider, settingsProvider, skipReceiptScreenSettingsProvider, synchronousLocalPaymentPresenterProvider, tenderFactoryProvider, tenderInEditProvider, transactionProvider, transactionMetricsProvider, tipDeterminerFactoryProvider, orderPrintingDispatcherProvider, loyaltySettingsProvider, paymentAccuracyLoggerProvider, paymentProcessingEventSinkProvider);
  }

  public static DefaultTenderCompleter newInstance(ActiveCardReader activeCardReader,
      Analytics analytics,
      ApiTransactionController apiTransactionController,
      CashDrawerTracker cashDrawerTracker,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings,
      NfcProcessor nfcProcessor,
      InstrumentOnFileSellerWorkflow instrumentOnFileSellerWorkflow,
      EmployeeManagement employeeManagement,
      PostReceiptOperations postReceiptOperations,
      RealReceiptSender receiptSender,
      AccountStatusSettings settings,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      SynchronousLocalPaymentPresenter synchronousLocalPaymentPresenter,
      TenderFactory tenderFactory,
      TenderInEdit tenderInEdit,
      Transaction transaction,
      TransactionMetrics transactionMetrics,
      TipDeterminerFactory tipDeterminerFactory,
      OrderPrintingDispatcher orderPrintingDispatcher,
      LoyaltySettings loyaltySettings,
      PaymentAccuracyLogger paymentAccuracyLogger,
      PaymentProcessingEventSink paymentProcessingEventSink) {
    return new DefaultTenderCompleter(activeCardReader, analytics, apiTransactionController, cashDrawerTracker, checkoutInformationEventLogger, customerManagementSettings, nfcProcessor, instrumentOnFileSellerWorkflow, employeeManagement, postReceiptOperations, receiptSender, settings, skipReceiptScreenSettings, synchronousLocalPaymentPresenter, tenderFactory, tenderInEdit, transaction, transactionMetrics, tipDeterminerFactory, orderPrintingDispatcher, loyaltySettings, paymentAccuracyLogger, paymentProcessingEventSink);
  }
}
