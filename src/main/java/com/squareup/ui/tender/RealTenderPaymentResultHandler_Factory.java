/*
 * Builds RealTenderPaymentResultHandler instances for Dagger from twenty providers. The
 * constructor and create only store the providers, and nothing is built until get runs. get asks
 * every provider for a value and passes the results to newInstance, in the order of the handler's
 * constructor parameters. newInstance can also be called on its own with values already in hand,
 * and then no provider is involved.
 */
package com.squareup.ui.tender;

import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.externalpayments.paywithsquarecash.PayWithCashAppTenderHandler;
import com.squareup.invoicesappletapi.EditInvoiceInTenderRunner;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.CardSellerWorkflow;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.payment.SwipeHandler;
import shadow.flow.Flow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RealTenderPaymentResultHandler from what the providers return at that time.
 */
public final class RealTenderPaymentResultHandler_Factory implements Factory<RealTenderPaymentResultHandler> {
  /**
   * One provider per handler constructor argument, declared in the same order as that
   * constructor's parameters. Keeping that order makes it easy to check get and newInstance
   * against the constructor.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderStarter> tenderStarterProvider;
  private final Provider<EditInvoiceInTenderRunner> editInvoiceInTenderRunnerProvider;
  /**
   * Supplies the shadow.flow Flow the handler is given for navigation.
   */
  private final Provider<Flow> flowProvider;
  private final Provider<CardSellerWorkflow> cardSellerWorkflowProvider;
  /**
   * The field name drops the type's prefix, so search by AccountStatusSettings, not by this name,
   * when tracing where it is bound.
   */
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;
  private final Provider<SwipeHandler> swipeHandlerProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;
  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;
  private final Provider<TenderCompleter> tenderCompleterProvider;
  private final Provider<PosContainer> posContainerProvider;
  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;
  /**
   * Supplies the TenderInEdit that the handler receives alongside the TenderFactory below.
   */
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<TenderFactory> tenderFactoryProvider;
  private final Provider<PayWithCashAppTenderHandler> payWithCashAppTenderHandlerProvider;
  private final Provider<PayContactlessStarter> payContactlessStarterProvider;
  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;
  private final Provider<OrderTicketNameEntryStarter> orderTicketNameEntryStarterProvider;

  /**
   * Only stores the providers and asks none of them for a value. Building the factory therefore
   * triggers none of the bindings, and a binding that fails surfaces only when get is called.
   */
  public RealTenderPaymentResultHandler_Factory(Provider<Transaction> transactionProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<EditInvoiceInTenderRunner> editInvoiceInTenderRunnerProvider,
      Provider<Flow> flowProvider,
      Provider<CardSellerWorkflow> cardSellerWorkflowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<PayWithCashAppTenderHandler> payWithCashAppTenderHandlerProvider,
      Provider<PayContactlessStarter> payContactlessStarterProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<OrderTicketNameEntryStarter> orderTicketNameEntryStarterProvider) {
    // Each field keeps the provider object itself. Replacing these assignments with provider.get()
    // results would freeze the handler's inputs at factory creation time.
    this.transactionProvider = transactionProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.editInvoiceInTenderRunnerProvider = editInvoiceInTenderRunnerProvider;
    this.flowProvider = flowProvider;
    this.cardSellerWorkflowProvider = cardSellerWorkflowProvider;
    this.settingsProvider = settingsProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.posContainerProvider = posContainerProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.payWithCashAppTenderHandlerProvider = payWithCashAppTenderHandlerProvider;
    this.payContactlessStarterProvider = payContactlessStarterProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
    this.orderTicketNameEntryStarterProvider = orderTicketNameEntryStarterProvider;
  }

  @Override
  public RealTenderPaymentResultHandler get() {
    // Java evaluates arguments left to right, so the providers are asked in the order listed, from
    // transactionProvider through orderTicketNameEntryStarterProvider. If one throws, the later
    // providers are not asked and no handler is built.
    return newInstance(transactionProvider.get(), tenderStarterProvider.get(), editInvoiceInTenderRunnerProvider.get(), flowProvider.get(), cardSellerWorkflowProvider.get(), settingsProvider.get(), buyerFlowStarterProvider.get(), swipeHandlerProvider.get(), smartPaymentFlowStarterProvider.get(), paymentInputHandlerProvider.get(), invoicesAppletRunnerProvider.get(), tenderCompleterProvider.get(), posContainerProvider.get(), paymentProcessingEventSinkProvider.get(), tenderInEditProvider.get(), tenderFactoryProvider.get(), payWithCashAppTenderHandlerProvider.get(), payContactlessStarterProvider.get(), rootContainerConfigurationProvider.get(), orderTicketNameEntryStarterProvider.get());
  }

  /**
   * A static route to the constructor that adds no caching. Two create calls over the same
   * providers give two independent factories.
   */
  public static RealTenderPaymentResultHandler_Factory create(Provider<Transaction> transactionProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<EditInvoiceInTenderRunner> editInvoiceInTenderRunnerProvider,
      Provider<Flow> flowProvider,
      Provider<CardSellerWorkflow> cardSellerWorkflowProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<PayWithCashAppTenderHandler> payWithCashAppTenderHandlerProvider,
      Provider<PayContactlessStarter> payContactlessStarterProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<OrderTicketNameEntryStarter> orderTicketNameEntryStarterProvider) {
    // Passes the providers through in exactly the order the constructor declares them.
    return new RealTenderPaymentResultHandler_Factory(transactionProvider, tenderStarterProvider, editInvoiceInTenderRunnerProvider, flowProvider, cardSellerWorkflowProvider, settingsProvider, buyerFlowStarterProvider, swipeHandlerProvider, smartPaymentFlowStarterProvider, paymentInputHandlerProvider, invoicesAppletRunnerProvider, tenderCompleterProvider, posContainerProvider, paymentProcessingEventSinkProvider, tenderInEditProvider, tenderFactoryProvider, payWithCashAppTenderHandlerProvider, payContactlessStarterProvider, rootContainerConfigurationProvider, orderTicketNameEntryStarterProvider);
  }

  /**
   * Builds the handler from ready values without touching any provider. No null or other checks
   * are made here, so whether a null argument is accepted is decided by the handler's constructor.
   */
  public static RealTenderPaymentResultHandler newInstance(Transaction transaction,
      TenderStarter tenderStarter,
      EditInvoiceInTenderRunner editInvoiceInTenderRunner,
      Flow flow,
      CardSellerWorkflow cardSellerWorkflow,
      AccountStatusSettings settings,
      BuyerFlowStarter buyerFlowStarter,
      SwipeHandler swipeHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      PaymentInputHandler paymentInputHandler,
      InvoicesAppletRunner invoicesAppletRunner,
      TenderCompleter tenderCompleter,
      PosContainer posContainer,
      PaymentProcessingEventSink paymentProcessingEventSink,
      TenderInEdit tenderInEdit,
      TenderFactory tenderFactory,
      PayWithCashAppTenderHandler payWithCashAppTenderHandler,
      PayContactlessStarter payContactlessStarter,
      RootContainerConfiguration rootContainerConfiguration,
      OrderTicketNameEntryStarter orderTicketNameEntryStarter) {
    // Argument order matches the handler's constructor, from transaction first to
    // orderTicketNameEntryStarter last.
    return new RealTenderPaymentResultHandler(transaction, tenderStarter, editInvoiceInTenderRunner, flow, cardSellerWorkflow, settings, buyerFlowStarter, swipeHandler, smartPaymentFlowStarter, paymentInputHandler, invoicesAppletRunner, tenderCompleter, posContainer, paymentProcessingEventSink, tenderInEdit, tenderFactory, payWithCashAppTenderHandler, payContactlessStarter, rootContainerConfiguration, orderTicketNameEntryStarter);
  }
}
