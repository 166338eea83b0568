/*
 * Builds a ButtonFlowStarter from fourteen providers, one per constructor parameter and in the
 * same order. Five of them are declared as Provider<? extends T>, so a provider of a subtype, such
 * as a concrete PosContainer, can be passed in without a cast; their values still go to parameters
 * of the supertype. get() asks every provider for a value on each call, and none is wrapped in a
 * Lazy. All fourteen dependencies must therefore be resolvable when the starter is built, even
 * those a given button's flow does not use.
 */
package com.squareup.ui.main.errors;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new ButtonFlowStarter.
 */
public final class ButtonFlowStarter_Factory implements Factory<ButtonFlowStarter> {
  /**
   * get() reads the fields in exactly this order, and newInstance's parameters match them one to
   * one. Each of the fourteen types is distinct, so swapping any two in one of the three places
   * shows up as a compile error.
   */
  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;
  /**
   * The starter reads this on its cancel path to decide whether the history is reset after
   * cancelling.
   */
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  /**
   * Cancels payment on all contactless readers, once cancelling is granted.
   */
  private final Provider<NfcProcessor> nfcProcessorProvider;
  /**
   * Guards cancelling behind CANCEL_BUYER_FLOW; the cancel steps run from its success callback.
   */
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;
  /**
   * The wildcard lets this field hold a provider of any PosContainer subtype; get() still returns
   * a value assignable to PosContainer.
   */
  private final Provider<? extends PosContainer> posContainerProvider;
  /**
   * The same Flow whose goBack() answers READER_SETTINGS during an API reader settings request.
   */
  private final Provider<Flow> flowProvider;
  /**
   * Opens the reader settings for READER_SETTINGS outside an API reader settings request.
   */
  private final Provider<ReaderStatusMonitor> readerStatusMonitorProvider;
  private final Provider<? extends TenderStarter> tenderStarterProvider;
  /**
   * The starter checks the transaction for a bill payment before it tries any cancel.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<? extends OnboardingDiverter> onboardingDiverterProvider;
  private final Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider;
  /**
   * Opens the LEARN_MORE page.
   */
  private final Provider<BrowserLauncher> browserLauncherProvider;
  /**
   * DISMISS calls this to leave the warning, and so does cancelling when there is no bill payment.
   */
  private final Provider<? extends GoBackAfterWarning> goBackAfterWarningProvider;

  /**
   * This constructor only stores the fourteen providers. No dependency is created until get(), so
   * building the factory asks for nothing.
   */
  public ButtonFlowStarter_Factory(Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<Flow> flowProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends OnboardingDiverter> onboardingDiverterProvider,
      Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<? extends GoBackAfterWarning> goBackAfterWarningProvider) {
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.posContainerProvider = posContainerProvider;
    this.flowProvider = flowProvider;
    this.readerStatusMonitorProvider = readerStatusMonitorProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.transactionProvider = transactionProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.goBackAfterWarningProvider = goBackAfterWarningProvider;
  }

  @Override
  public ButtonFlowStarter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the providers after it are never asked, and no starter is built.
    return newInstance(apiReaderSettingsControllerProvider.get(), apiTransactionStateProvider.get(), nfcProcessorProvider.get(), employeePermissionEnforcerProvider.get(), posContainerProvider.get(), flowProvider.get(), readerStatusMonitorProvider.get(), tenderStarterProvider.get(), transactionProvider.get(), accountStatusSettingsProvider.get(), onboardingDiverterProvider.get(), paymentProcessingEventSinkProvider.get(), browserLauncherProvider.get(), goBackAfterWarningProvider.get());
  }

  /**
   * The static entry point for component code. It takes the same fourteen providers, in the same
   * order, as the constructor.
   */
  public static ButtonFlowStarter_Factory create(Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<Flow> flowProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends OnboardingDiverter> onboardingDiverterProvider,
      Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<? extends GoBackAfterWarning> goBackAfterWarningProvider) {
    return new ButtonFlowStarter_Factory(apiReaderSettingsControllerProvider, apiTransactionStateProvider, nfcProcessorProvider, employeePermissionEnforcerProvider, posContainerProvider, flowProvider, readerStatusMonitorProvider, tenderStarterProvider, transactionProvider, accountStatusSettingsProvider, onboardingDiverterProvider, paymentProcessingEventSinkProvider, browserLauncherProvider, goBackAfterWarningProvider);
  }

  /**
   * Builds the starter from values already at hand. Values from the wildcard providers arrive here
   * typed as their supertypes, such as PosContainer and GoBackAfterWarning.
   */
  public static ButtonFlowStarter newInstance(ApiReaderSettingsController apiReaderSettingsController,
      ApiTransactionState apiTransactionState,
      NfcProcessor nfcProcessor,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      PosContainer posContainer,
      Flow flow,
      ReaderStatusMonitor readerStatusMonitor,
      TenderStarter tenderStarter,
      Transaction transaction,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      PaymentProcessingEventSink paymentProcessingEventSink,
      BrowserLauncher browserLauncher,
      GoBackAfterWarning goBackAfterWarning) {
    // The arguments go to ButtonFlowStarter in the order of its constructor, from
    // apiReaderSettingsController through goBackAfterWarning.
    return new ButtonFlowStarter(apiReaderSettingsController, apiTransactionState, nfcProcessor, employeePermissionEnforcer, posContainer, flow, readerStatusMonitor, tenderStarter, transaction, accountStatusSettings, onboardingDiverter, paymentProcessingEventSink, browserLauncher, goBackAfterWarning);
  }
}
