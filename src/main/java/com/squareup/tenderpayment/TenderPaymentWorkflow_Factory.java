/*
 * Supplies TenderPaymentWorkflow instances to Dagger from thirteen providers. They are stored at
 * construction, and each get() resolves every one of them once, in a fixed order, then passes the
 * results to newInstance, which calls the workflow constructor. One of the providers yields a
 * SposTenderPaymentWorkflow, so building this workflow also resolves whatever instance is bound
 * for that type. The factory holds only its final provider fields and creates a new
 * TenderPaymentWorkflow on each get().
 */
package com.squareup.tenderpayment;

import com.squareup.buyercheckout.BillBuyerCheckoutWorkflow;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.swipe.SwipeValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory<TenderPaymentWorkflow> makes this class usable wherever a Provider of that
 * workflow is expected.
 */
public final class TenderPaymentWorkflow_Factory implements Factory<TenderPaymentWorkflow> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<ManualCardEntryWorkflow> manualCardEntryProvider;

  /**
   * The field is typed as SposTenderPaymentWorkflow. Which concrete object arrives is decided by
   * the binding for that type, not by this class.
   */
  private final Provider<SposTenderPaymentWorkflow> sposTenderPaymentWorkflowProvider;

  private final Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider;

  private final Provider<TenderCompleter> completerProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<SwipeValidator> swipeValidatorProvider;

  /**
   * Keeps each provider as given, without null checks. A missing provider only fails when get()
   * dereferences it.
   */
  public TenderPaymentWorkflow_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Features> featuresProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<ManualCardEntryWorkflow> manualCardEntryProvider,
      Provider<SposTenderPaymentWorkflow> sposTenderPaymentWorkflowProvider,
      Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider,
      Provider<TenderCompleter> completerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider) {
    this.settingsProvider = settingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.featuresProvider = featuresProvider;
    this.buyerCheckoutWorkflowProvider = buyerCheckoutWorkflowProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.manualCardEntryProvider = manualCardEntryProvider;
    this.sposTenderPaymentWorkflowProvider = sposTenderPaymentWorkflowProvider;
    this.readerTenderPaymentWorkflowProvider = readerTenderPaymentWorkflowProvider;
    this.completerProvider = completerProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
  }

  @Override
  public TenderPaymentWorkflow get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order,
    // each exactly once per call. An exception from any of them aborts the call before the
    // workflow is constructed.
    return newInstance(settingsProvider.get(), offlineModeMonitorProvider.get(), connectivityMonitorProvider.get(), cardReaderHubUtilsProvider.get(), featuresProvider.get(), buyerCheckoutWorkflowProvider.get(), passcodeEmployeeManagementProvider.get(), manualCardEntryProvider.get(), sposTenderPaymentWorkflowProvider.get(), readerTenderPaymentWorkflowProvider.get(), completerProvider.get(), tenderInEditProvider.get(), swipeValidatorProvider.get());
  }

  public static TenderPaymentWorkflow_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Features> featuresProvider,
      Provider<BillBuyerCheckoutWorkflow> buyerCheckoutWorkflowProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<ManualCardEntryWorkflow> manualCardEntryProvider,
      Provider<SposTenderPaymentWorkflow> sposTenderPaymentWorkflowProvider,
      Provider<ReaderTenderPaymentWorkflow> readerTenderPaymentWorkflowProvider,
      Provider<TenderCompleter> completerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider) {
    // Static equivalent of the constructor; it forwards the thirteen providers unchanged and in
    // the same order.
    return new TenderPaymentWorkflow_Factory(settingsProvider, offlineModeMonitorProvider, connectivityMonitorProvider, cardReaderHubUtilsProvider, featuresProvider, buyerCheckoutWorkflowProvider, passcodeEmployeeManagementProvider, manualCardEntryProvider, sposTenderPaymentWorkflowProvider, readerTenderPaymentWorkflowProvider, completerProvider, tenderInEditProvider, swipeValidatorProvider);
  }

  /**
   * Builds the workflow directly from resolved values, so no providers are needed. The eighth
   * parameter, manualCardEntryWorkflow, corresponds to the manualCardEntryProvider field.
   */
  public static TenderPaymentWorkflow newInstance(AccountStatusSettings settings,
      OfflineModeMonitor offlineModeMonitor, ConnectivityMonitor connectivityMonitor,
      CardReaderHubUtils cardReaderHubUtils, Features features,
      BillBuyerCheckoutWorkflow buyerCheckoutWorkflow,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      ManualCardEntryWorkflow manualCardEntryWorkflow,
      SposTenderPaymentWorkflow sposTenderPaymentWorkflow,
      ReaderTenderPaymentWorkflow readerTenderPaymentWorkflow, TenderCompleter completer,
      TenderInEdit tenderInEdit, SwipeValidator swipeValidator) {
    // The argument order must match TenderPaymentWorkflow's constructor exactly, because several
    // neighbouring parameters are workflows of different types. Any change to that constructor
    // needs matching edits here, in get(), create and the field list.
    return new TenderPaymentWorkflow(settings, offlineModeMonitor, connectivityMonitor, cardReaderHubUtils, features, buyerCheckoutWorkflow, passcodeEmployeeManagement, manualCardEntryWorkflow, sposTenderPaymentWorkflow, readerTenderPaymentWorkflow, completer, tenderInEdit, swipeValidator);
  }
}
