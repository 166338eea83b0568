/*
 * Builds DefaultTenderCompleter for a Dagger graph from 23 providers, one for each constructor
 * parameter and in the same order. create() and the constructor only store the providers; get()
 * resolves every one of them, in field order, and hands the results to newInstance, which calls
 * the Kotlin constructor. The same list appears in the fields, the constructor, create,
 * newInstance and get(), so adding or moving a dependency of DefaultTenderCompleter means changing
 * each of these places in step.
 */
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
import com.squareup.permissions.PasscodeEmployeeManagement;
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
  /**
   * Supplies the reader that DefaultTenderCompleter makes active for an unread chip card, and that
   * cancels payments on the other readers before a card tender is authorized.
   */
  private final Provider<? extends ActiveCardReader> activeCardReaderProvider;
  /**
   * Supplies the analytics sink that logs the cash-tender and other-tender taps.
   */
  private final Provider<? extends Analytics> analyticsProvider;
  /**
   * Supplies the controller that is asked first when the payment flow is cancelled.
   */
  private final Provider<? extends ApiTransactionController> apiTransactionControllerProvider;
  /**
   * Supplies the tracker that opens all cash drawers for cash, and for other tenders whose type
   * asks for it.
   */
  private final Provider<? extends CashDrawerTracker> cashDrawerTrackerProvider;
  private final Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;
  private final Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider;
  /**
   * Supplies the processor that is told to cancel payment on every contactless reader at the start
   * of a cancel.
   */
  private final Provider<? extends NfcProcessor> nfcProcessorProvider;
  /**
   * Supplies the workflow whose editCardOnFileTender answer decides whether a card on file is
   * charged.
   */
  private final Provider<? extends InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider;
  private final Provider<? extends PasscodeEmployeeManagement> employeeManagementProvider;
  private final Provider<? extends PostReceiptOperations> postReceiptOperationsProvider;
  private final Provider<? extends RealReceiptSender> receiptSenderProvider;
  private final Provider<? extends AccountStatusSettings> settingsProvider;
  private final Provider<? extends SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;
  /**
   * Supplies the presenter that takes cash and other tenders and returns their result.
   */
  private final Provider<? extends SynchronousLocalPaymentPresenter> synchronousLocalPaymentPresenterProvider;
  /**
   * Supplies the factory of the mag-stripe tender built for a swiped or keyed card.
   */
  private final Provider<? extends TenderFactory> tenderFactoryProvider;
  /**
   * Supplies the holder of the tender in edit, which the pay methods fill and
   * completeTenderAndAuthorize promotes or adds to the bill.
   */
  private final Provider<? extends TenderInEdit> tenderInEditProvider;
  /**
   * Supplies the transaction whose bill payment, offline limit, and invoice and appointment flags
   * the completer reads; if it is bound as a shared object, every completer works on the same one.
   */
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends TransactionMetrics> transactionMetricsProvider;
  private final Provider<? extends TipDeterminerFactory> tipDeterminerFactoryProvider;
  private final Provider<? extends OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<? extends LoyaltySettings> loyaltySettingsProvider;
  /**
   * Supplies the logger that is called right after a split-bill local tender is captured.
   */
  private final Provider<? extends PaymentAccuracyLogger> paymentAccuracyLoggerProvider;
  /**
   * Supplies the sink that is told of each cancelled payment, after the payment is dropped.
   */
  private final Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public DefaultTenderCompleter_Factory(Provider<? extends ActiveCardReader> activeCardReaderProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends ApiTransactionController> apiTransactionControllerProvider,
      Provider<? extends CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<? extends NfcProcessor> nfcProcessorProvider,
      Provider<? extends InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider,
      Provider<? extends PasscodeEmployeeManagement> employeeManagementProvider,
      Provider<? extends PostReceiptOperations> postReceiptOperationsProvider,
      Provider<? extends RealReceiptSender> receiptSenderProvider,
      Provider<? extends AccountStatusSettings> settingsProvider,
      Provider<? extends SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<? extends SynchronousLocalPaymentPresenter> synchronousLocalPaymentPresenterProvider,
      Provider<? extends TenderFactory> tenderFactoryProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends TransactionMetrics> transactionMetricsProvider,
      Provider<? extends TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<? extends OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<? extends LoyaltySettings> loyaltySettingsProvider,
      Provider<? extends PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider) {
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
    // Resolves all 23 providers on every call, left to right, even though it builds a single
    // completer; a provider that throws stops the build before the constructor runs.
    return newInstance(activeCardReaderProvider.get(), analyticsProvider.get(), apiTransactionControllerProvider.get(), cashDrawerTrackerProvider.get(), checkoutInformationEventLoggerProvider.get(), customerManagementSettingsProvider.get(), nfcProcessorProvider.get(), instrumentOnFileSellerWorkflowProvider.get(), employeeManagementProvider.get(), postReceiptOperationsProvider.get(), receiptSenderProvider.get(), settingsProvider.get(), skipReceiptScreenSettingsProvider.get(), synchronousLocalPaymentPresenterProvider.get(), tenderFactoryProvider.get(), tenderInEditProvider.get(), transactionProvider.get(), transactionMetricsProvider.get(), tipDeterminerFactoryProvider.get(), orderPrintingDispatcherProvider.get(), loyaltySettingsProvider.get(), paymentAccuracyLoggerProvider.get(), paymentProcessingEventSinkProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a factory that holds the same providers.
   */
  public static DefaultTenderCompleter_Factory create(Provider<? extends ActiveCardReader> activeCardReaderProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends ApiTransactionController> apiTransactionControllerProvider,
      Provider<? extends CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<? extends NfcProcessor> nfcProcessorProvider,
      Provider<? extends InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider,
      Provider<? extends PasscodeEmployeeManagement> employeeManagementProvider,
      Provider<? extends PostReceiptOperations> postReceiptOperationsProvider,
      Provider<? extends RealReceiptSender> receiptSenderProvider,
      Provider<? extends AccountStatusSettings> settingsProvider,
      Provider<? extends SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<? extends SynchronousLocalPaymentPresenter> synchronousLocalPaymentPresenterProvider,
      Provider<? extends TenderFactory> tenderFactoryProvider,
      Provider<? extends TenderInEdit> tenderInEditProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends TransactionMetrics> transactionMetricsProvider,
      Provider<? extends TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<? extends OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<? extends LoyaltySettings> loyaltySettingsProvider,
      Provider<? extends PaymentAccuracyLogger> paymentAccuracyLoggerProvider,
      Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider) {
    // Passes the providers through unchanged, in the constructor's order.
    return new DefaultTenderCompleter_Factory(activeCardReaderProvider, analyticsProvider, apiTransactionControllerProvider, cashDrawerTrackerProvider, checkoutInformationEventLoggerProvider, customerManagementSettingsProvider, nfcProcessorProvider, instrumentOnFileSellerWorkflowProvider, employeeManagementProvider, postReceiptOperationsProvider, receiptSenderProvider, settingsProvider, skipReceiptScreenSettingsProvider, synchronousLocalPaymentPresenterProvider, tenderFactoryProvider, tenderInEditProvider, transactionProvider, transactionMetricsProvider, tipDeterminerFactoryProvider, orderPrintingDispatcherProvider, loyaltySettingsProvider, paymentAccuracyLoggerProvider, paymentProcessingEventSinkProvider);
  }

  /**
   * Builds a completer from instances already at hand, skipping the providers; arguments go to the
   * constructor in the same order, so each must match its parameter's position.
   */
  public static DefaultTenderCompleter newInstance(ActiveCardReader activeCardReader,
      Analytics analytics,
      ApiTransactionController apiTransactionController,
      CashDrawerTracker cashDrawerTracker,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings,
      NfcProcessor nfcProcessor,
      InstrumentOnFileSellerWorkflow instrumentOnFileSellerWorkflow,
      PasscodeEmployeeManagement employeeManagement,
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
    // Makes a new completer on each call, with its own changeHud relay, so subscribers to one
    // completer's onPrepareChangeHud see nothing emitted by another.
    return new DefaultTenderCompleter(activeCardReader, analytics, apiTransactionController, cashDrawerTracker, checkoutInformationEventLogger, customerManagementSettings, nfcProcessor, instrumentOnFileSellerWorkflow, employeeManagement, postReceiptOperations, receiptSender, settings, skipReceiptScreenSettings, synchronousLocalPaymentPresenter, tenderFactory, tenderInEdit, transaction, transactionMetrics, tipDeterminerFactory, orderPrintingDispatcher, loyaltySettings, paymentAccuracyLogger, paymentProcessingEventSink);
  }
}
