/*
 * Assembles a RealSposTenderPaymentWorkflow for Dagger from twenty-four providers, one for each
 * collaborator the workflow constructor takes. The constructor, or the static create method,
 * stores those providers. Each later get() call pulls one value from every provider in a fixed
 * order and hands them all to newInstance, which calls the workflow's constructor. The factory
 * keeps no state besides its final provider fields, so one factory can serve any number of get()
 * calls. The argument order in the constructor, create, get() and newInstance must match the
 * workflow constructor's parameter list position for position.
 */
package com.squareup.tenderpayment;

import com.squareup.api.ApiTransactionState;
import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodV2Workflow;
import com.squareup.checkoutflow.legacycash.LegacyCashWorkflow;
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider;
import com.squareup.checkoutflow.payother.PayOtherWorkflow;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus;
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets the object graph use this class wherever a Provider of the
 * workflow is needed. Because the class is final, no subclass can change how instances are
 * assembled.
 */
public final class RealSposTenderPaymentWorkflow_Factory implements Factory<RealSposTenderPaymentWorkflow> {
  /**
   * Providers are stored instead of resolved values, so none of the twenty-four dependencies is
   * looked up until get() runs.
   */
  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<TenderOptionMap> tenderOptionMapProvider;

  private final Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider;

  private final Provider<SelectMethodV2Workflow> selectMethodWorkflowProvider;

  private final Provider<PayOtherWorkflow> payOtherWorkflowProvider;

  private final Provider<LegacyCashWorkflow> payCashWorkflowProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<ManualCardEntryWorkflow> manualCardEntryProvider;

  private final Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider;

  private final Provider<TenderCompleter> completerProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<SwipeValidator> swipeValidatorProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<ChangeHudToaster> changeHudToasterProvider;

  private final Provider<CardOnFileSummaryFactory> cardOnFileSummaryFactoryProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<PaymentHudToaster> paymentHudToasterProvider;

  private final Provider<PaymentProcessDecider> paymentProcessDeciderProvider;

  /**
   * This field is a Provider of the PayWithCashStateProvider type. Calling get() on it yields a
   * PayWithCashStateProvider object that is passed straight into the workflow; it is not a value
   * read out of that object.
   */
  private final Provider<PayWithCashStateProvider> payWithCashStateProvider;

  private final Provider<CashAppBuyerLinkAutoAdvanceStatus> cashAppBuyerLinkAutoAdvanceStatusProvider;

  /**
   * Stores each provider exactly as given, with no null checks. A null provider surfaces only
   * later, as a NullPointerException when get() calls it.
   */
  public RealSposTenderPaymentWorkflow_Factory(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<SelectMethodV2Workflow> selectMethodWorkflowProvider,
      Provider<PayOtherWorkflow> payOtherWorkflowProvider,
      Provider<LegacyCashWorkflow> payCashWorkflowProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<ManualCardEntryWorkflow> manualCardEntryProvider,
      Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider,
      Provider<TenderCompleter> completerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<CardOnFileSummaryFactory> cardOnFileSummaryFactoryProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider,
      Provider<CashAppBuyerLinkAutoAdvanceStatus> cashAppBuyerLinkAutoAdvanceStatusProvider) {
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.settingsProvider = settingsProvider;
    this.tenderOptionMapProvider = tenderOptionMapProvider;
    this.buyerCheckoutWorkflowProvider = buyerCheckoutWorkflowProvider;
    this.selectMethodWorkflowProvider = selectMethodWorkflowProvider;
    this.payOtherWorkflowProvider = payOtherWorkflowProvider;
    this.payCashWorkflowProvider = payCashWorkflowProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.manualCardEntryProvider = manualCardEntryProvider;
    this.readerTenderPaymentWorkflowProvider = readerTenderPaymentWorkflowProvider;
    this.completerProvider = completerProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.cardOnFileSummaryFactoryProvider = cardOnFileSummaryFactoryProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.paymentHudToasterProvider = paymentHudToasterProvider;
    this.paymentProcessDeciderProvider = paymentProcessDeciderProvider;
    this.payWithCashStateProvider = payWithCashStateProvider;
    this.cashAppBuyerLinkAutoAdvanceStatusProvider = cashAppBuyerLinkAutoAdvanceStatusProvider;
  }

  @Override
  public RealSposTenderPaymentWorkflow get() {
    // Java evaluates the arguments left to right, so each provider's get() is called exactly once
    // per call, in constructor-parameter order. A new workflow is then built each time. Whether
    // two workflows share a collaborator depends on how that provider is bound (scoped or not),
    // not on this factory. If any provider throws, the exception propagates and no workflow is
    // created.
    return newInstance(apiTransactionStateProvider.get(), settingsProvider.get(), tenderOptionMapProvider.get(), buyerCheckoutWorkflowProvider.get(), selectMethodWorkflowProvider.get(), payOtherWorkflowProvider.get(), payCashWorkflowProvider.get(), passcodeEmployeeManagementProvider.get(), manualCardEntryProvider.get(), readerTenderPaymentWorkflowProvider.get(), completerProvider.get(), tenderInEditProvider.get(), swipeValidatorProvider.get(), dippedCardTrackerProvider.get(), x2SellerScreenRunnerProvider.get(), transactionProvider.get(), tutorialCoreProvider.get(), changeHudToasterProvider.get(), cardOnFileSummaryFactoryProvider.get(), hudToasterProvider.get(), paymentHudToasterProvider.get(), paymentProcessDeciderProvider.get(), payWithCashStateProvider.get(), cashAppBuyerLinkAutoAdvanceStatusProvider.get());
  }

  /**
   * Static equivalent of the constructor: it forwards the same twenty-four providers in the same
   * order and adds no checks or caching.
   */
  public static RealSposTenderPaymentWorkflow_Factory create(
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<SelectMethodV2Workflow> selectMethodWorkflowProvider,
      Provider<PayOtherWorkflow> payOtherWorkflowProvider,
      Provider<LegacyCashWorkflow> payCashWorkflowProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<ManualCardEntryWorkflow> manualCardEntryProvider,
      Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider,
      Provider<TenderCompleter> completerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<CardOnFileSummaryFactory> cardOnFileSummaryFactoryProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider,
      Provider<CashAppBuyerLinkAutoAdvanceStatus> cashAppBuyerLinkAutoAdvanceStatusProvider) {
    return new RealSposTenderPaymentWorkflow_Factory(apiTransactionStateProvider, settingsProvider, tenderOptionMapProvider, buyerCheckoutWorkflowProvider, selectMethodWorkflowProvider, payOtherWorkflowProvider, payCashWorkflowProvider, passcodeEmployeeManagementProvider, manualCardEntryProvider, readerTenderPaymentWorkflowProvider, completerProvider, tenderInEditProvider, swipeValidatorProvider, dippedCardTrackerProvider, x2SellerScreenRunnerProvider, transactionProvider, tutorialCoreProvider, changeHudToasterProvider, cardOnFileSummaryFactoryProvider, hudToasterProvider, paymentHudToasterProvider, paymentProcessDeciderProvider, payWithCashStateProvider, cashAppBuyerLinkAutoAdvanceStatusProvider);
  }

  /**
   * Takes already-resolved values, so the workflow can be built without any providers at all. The
   * ninth parameter is called manualCardEntryWorkflow while its provider field is
   * manualCardEntryProvider; both feed the same ninth constructor argument.
   */
  public static RealSposTenderPaymentWorkflow newInstance(ApiTransactionState apiTransactionState,
      AccountStatusSettings settings, TenderOptionMap tenderOptionMap,
      BillBuyerCheckoutWorkflow buyerCheckoutWorkflow,
      SelectMethodV2Workflow selectMethodWorkflow,
      PayOtherWorkflow payOtherWorkflow, LegacyCashWorkflow payCashWorkflow,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      ManualCardEntryWorkflow manualCardEntryWorkflow,
      ReaderTenderPaymentWorkflow readerTenderPaymentWorkflow, TenderCompleter completer,
      TenderInEdit tenderInEdit, SwipeValidator swipeValidator, DippedCardTracker dippedCardTracker,
      MaybeX2SellerScreenRunner x2SellerScreenRunner, Transaction transaction,
      TutorialCore tutorialCore, ChangeHudToaster changeHudToaster,
      CardOnFileSummaryFactory cardOnFileSummaryFactory, HudToaster hudToaster,
      PaymentHudToaster paymentHudToaster, PaymentProcessDecider paymentProcessDecider,
      PayWithCashStateProvider payWithCashStateProvider,
      CashAppBuyerLinkAutoAdvanceStatus cashAppBuyerLinkAutoAdvanceStatus) {
    // Every argument passes through unchanged and unchecked, in the order the workflow constructor
    // defines. Adding, removing or reordering a dependency therefore means editing this call,
    // get(), create, the constructor and the field list together. Otherwise values of the same
    // type could silently land in the wrong slot.
    return new RealSposTenderPaymentWorkflow(apiTransactionState, settings, tenderOptionMap, buyerCheckoutWorkflow, selectMethodWorkflow, payOtherWorkflow, payCashWorkflow, passcodeEmployeeManagement, manualCardEntryWorkflow, readerTenderPaymentWorkflow, completer, tenderInEdit, swipeValidator, dippedCardTracker, x2SellerScreenRunner, transaction, tutorialCore, changeHudToaster, cardOnFileSummaryFactory, hudToaster, paymentHudToaster, paymentProcessDecider, payWithCashStateProvider, cashAppBuyerLinkAutoAdvanceStatus);
  }
}
