/*
 * Builds BuyerScopeRunner instances for Dagger by holding one javax.inject.Provider per
 * constructor dependency and resolving them only when a runner is requested. The static create
 * method captures the providers without calling them. The get method pulls a value from each
 * provider and hands the results to newInstance, which calls the BuyerScopeRunner constructor by
 * position. All dependencies except the receipt result helper are resolved eagerly; that one is
 * passed as a memoizing Lazy, so it is built only if the runner asks for it. The factory holds no
 * state beyond its final provider fields, so one factory can serve repeated requests.
 */
package com.squareup.ui.buyer;

import com.squareup.api.ApiTransactionController;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.badbus.BadBus;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.checkout.sideeffects.CheckoutFlowSideEffects;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.messagebar.v2.MessageBarController;
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.notifications.AutoCaptureNotifier;
import com.squareup.pauses.PauseAndResumeRegistrar;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher;
import com.squareup.settings.server.Features;
import com.squareup.statusbar.event.StatusBarEventManager;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.buyer.receipt.ReceiptResultHelper;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.ui.tender.TenderStarter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.flow.Flow;

/**
 * Factory extends Provider, so the component can hand this object to anything needing a
 * Provider<BuyerScopeRunner>; get itself builds a new runner each time, and whether callers share
 * one runner depends on how the component wraps this factory.
 */
public final class BuyerScopeRunner_Factory implements Factory<BuyerScopeRunner> {
  /**
   * Fields are final and set once in the constructor; their order mirrors the constructor, create
   * and newInstance parameter lists, which keeps the positional calls in get easy to check when a
   * dependency is added or removed.
   */
  private final Provider<AutoCaptureControl> autoCaptureControlProvider;

  private final Provider<AutoCaptureNotifier> autoCaptureNotifierProvider;

  private final Provider<AutoVoid> autoVoidProvider;

  /**
   * BuyerFlowModule binds ReceiptForLastPayment to Transaction, so this provider and any
   * ReceiptForLastPayment request resolve through the same Transaction binding.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<BadBus> busProvider;

  /**
   * A wildcard provider accepts a Provider of any subtype; its get result is still assignable to
   * the matching newInstance parameter, so get needs no cast.
   */
  private final Provider<? extends PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider;

  private final Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<? extends UserInteraction> userInteractionProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<BuyerWorkflow> buyerWorkflowProvider;

  private final Provider<? extends PosContainer> mainContainerProvider;

  private final Provider<? extends TenderStarter> tenderStarterProvider;

  private final Provider<? extends ChangeHudToaster> changeHudToasterProvider;

  private final Provider<BuyerFacingScreensState> buyerFacingScreensStateProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<? extends SoftInputPresenter> softInputProvider;

  private final Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<? extends PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  /**
   * Supplies a boxed Boolean that get unboxes into newInstance's primitive boolean parameter; a
   * provider returning null would throw NullPointerException at that point, before the runner's
   * constructor runs.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  private final Provider<? extends Features> featuresProvider;

  /**
   * BuyerFlowModule binds BuyerFlowReceiptManager to RealBuyerFlowReceiptManager, so within that
   * graph this provider yields that implementation.
   */
  private final Provider<? extends BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;

  private final Provider<StatusBarEventManager> statusBarEventManagerProvider;

  /**
   * BuyerFlowModule binds BuyerFlowWorkflowRunner to RealBuyerFlowWorkflowRunner, so within that
   * graph this provider yields that implementation.
   */
  private final Provider<? extends BuyerFlowWorkflowRunner> buyerFlowWorkflowRunnerProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  private final Provider<SeparatedPrintoutsLauncher> separatedPrintoutsLauncherProvider;

  /**
   * This is the one provider that get never calls directly: it is wrapped with DoubleCheck.lazy,
   * so the ReceiptResultHelper is created on the runner's first Lazy.get call, if any, and reused
   * for later calls on the same Lazy. For example, a runner that never calls receiptHelper.get
   * never triggers this provider, while two calls return one helper.
   */
  private final Provider<ReceiptResultHelper> receiptHelperProvider;

  private final Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<PostReceiptNavigation> postReceiptNavigationProvider;

  private final Provider<HideNavigationBarScopeRunnerFactory>
      hideNavigationBarScopeRunnerFactoryProvider;

  private final Provider<? extends CheckoutFlowSideEffects> checkoutFlowSideEffectsProvider;

  /**
   * Last constructor argument. A dependency added to BuyerScopeRunner must be mirrored at the same
   * position in the fields, this constructor, get, create and newInstance, because every call here
   * passes arguments by position.
   */
  private final Provider<MessageBarController> messageBarControllerProvider;

  /**
   * Only stores the providers; none is called here, so building the factory resolves nothing. No
   * argument is checked for null, so a null provider shows up as a NullPointerException only when
   * get reaches it.
   */
  public BuyerScopeRunner_Factory(
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<AutoCaptureNotifier> autoCaptureNotifierProvider,
      Provider<AutoVoid> autoVoidProvider,
      Provider<Transaction> transactionProvider,
      Provider<BadBus> busProvider,
      Provider<? extends PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider,
      Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends UserInteraction> userInteractionProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<BuyerWorkflow> buyerWorkflowProvider,
      Provider<? extends PosContainer> mainContainerProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends ChangeHudToaster> changeHudToasterProvider,
      Provider<BuyerFacingScreensState> buyerFacingScreensStateProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<? extends SoftInputPresenter> softInputProvider,
      Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<Flow> flowProvider,
      Provider<? extends PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Boolean> isReaderSdkProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<StatusBarEventManager> statusBarEventManagerProvider,
      Provider<? extends BuyerFlowWorkflowRunner> buyerFlowWorkflowRunnerProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<SeparatedPrintoutsLauncher> separatedPrintoutsLauncherProvider,
      Provider<ReceiptResultHelper> receiptHelperProvider,
      Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<PostReceiptNavigation> postReceiptNavigationProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider,
      Provider<? extends CheckoutFlowSideEffects> checkoutFlowSideEffectsProvider,
      Provider<MessageBarController> messageBarControllerProvider) {
    // Each assignment copies the reference as given, so the factory shares the provider objects
    // with its caller rather than copying them.
    this.autoCaptureControlProvider = autoCaptureControlProvider;
    this.autoCaptureNotifierProvider = autoCaptureNotifierProvider;
    this.autoVoidProvider = autoVoidProvider;
    this.transactionProvider = transactionProvider;
    this.busProvider = busProvider;
    this.pauseAndResumeRegistrarProvider = pauseAndResumeRegistrarProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.buyerWorkflowProvider = buyerWorkflowProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.buyerFacingScreensStateProvider = buyerFacingScreensStateProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.softInputProvider = softInputProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.flowProvider = flowProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.featuresProvider = featuresProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
    this.statusBarEventManagerProvider = statusBarEventManagerProvider;
    this.buyerFlowWorkflowRunnerProvider = buyerFlowWorkflowRunnerProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.receiptEmailCollectionHelperProvider = receiptEmailCollectionHelperProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.separatedPrintoutsLauncherProvider = separatedPrintoutsLauncherProvider;
    this.receiptHelperProvider = receiptHelperProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.postReceiptNavigationProvider = postReceiptNavigationProvider;
    this.hideNavigationBarScopeRunnerFactoryProvider = hideNavigationBarScopeRunnerFactoryProvider;
    this.checkoutFlowSideEffectsProvider = checkoutFlowSideEffectsProvider;
    this.messageBarControllerProvider = messageBarControllerProvider;
  }

  /**
   * Returns a new BuyerScopeRunner on every call, filled with whatever the providers return at
   * that moment; dependencies bound with a scope are shared across runners built in that scope,
   * while unscoped ones are fresh each time.
   */
  @Override
  public BuyerScopeRunner get() {
    // Java evaluates the arguments left to right, so providers are asked in the listed order,
    // starting with auto capture control. If any provider throws, later ones are not called and no
    // runner is built; for example, a failure in the transaction provider leaves the bus provider
    // and everything after it untouched. The receipt helper provider is wrapped rather than
    // called, so it cannot fail at this step.
    return newInstance(
        autoCaptureControlProvider.get(),
        autoCaptureNotifierProvider.get(),
        autoVoidProvider.get(),
        transactionProvider.get(),
        busProvider.get(),
        pauseAndResumeRegistrarProvider.get(),
        checkoutInformationEventLoggerProvider.get(),
        userInteractionProvider.get(),
        nfcProcessorProvider.get(),
        buyerWorkflowProvider.get(),
        mainContainerProvider.get(),
        tenderStarterProvider.get(),
        changeHudToasterProvider.get(),
        buyerFacingScreensStateProvider.get(),
        employeePermissionEnforcerProvider.get(),
        tenderInEditProvider.get(),
        activeCardReaderProvider.get(),
        softInputProvider.get(),
        customerManagementSettingsProvider.get(),
        apiTransactionControllerProvider.get(),
        flowProvider.get(),
        passcodeEmployeeManagementProvider.get(),
        isReaderSdkProvider.get(),
        invoicesAppletRunnerProvider.get(),
        featuresProvider.get(),
        buyerFlowReceiptManagerProvider.get(),
        statusBarEventManagerProvider.get(),
        buyerFlowWorkflowRunnerProvider.get(),
        transactionMetricsProvider.get(),
        buyerLocaleOverrideProvider.get(),
        receiptEmailCollectionHelperProvider.get(),
        phoneNumbersProvider.get(),
        separatedPrintoutsLauncherProvider.get(),
        DoubleCheck.lazy(receiptHelperProvider),
        paymentProcessingEventSinkProvider.get(),
        postReceiptNavigationProvider.get(),
        hideNavigationBarScopeRunnerFactoryProvider.get(),
        checkoutFlowSideEffectsProvider.get(),
        messageBarControllerProvider.get());
  }

  /**
   * Static entry point used to obtain a factory from providers. It only calls the constructor, so
   * it is cheap and leaves every dependency unresolved until get is called.
   */
  public static BuyerScopeRunner_Factory create(
      Provider<AutoCaptureControl> autoCaptureControlProvider,
      Provider<AutoCaptureNotifier> autoCaptureNotifierProvider,
      Provider<AutoVoid> autoVoidProvider,
      Provider<Transaction> transactionProvider,
      Provider<BadBus> busProvider,
      Provider<? extends PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider,
      Provider<? extends CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<? extends UserInteraction> userInteractionProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<BuyerWorkflow> buyerWorkflowProvider,
      Provider<? extends PosContainer> mainContainerProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends ChangeHudToaster> changeHudToasterProvider,
      Provider<BuyerFacingScreensState> buyerFacingScreensStateProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<? extends SoftInputPresenter> softInputProvider,
      Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<Flow> flowProvider,
      Provider<? extends PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Boolean> isReaderSdkProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<StatusBarEventManager> statusBarEventManagerProvider,
      Provider<? extends BuyerFlowWorkflowRunner> buyerFlowWorkflowRunnerProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<SeparatedPrintoutsLauncher> separatedPrintoutsLauncherProvider,
      Provider<ReceiptResultHelper> receiptHelperProvider,
      Provider<? extends PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<PostReceiptNavigation> postReceiptNavigationProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider,
      Provider<? extends CheckoutFlowSideEffects> checkoutFlowSideEffectsProvider,
      Provider<MessageBarController> messageBarControllerProvider) {
    // Passes the providers through in constructor order; receiptHelperProvider goes in unwrapped
    // here and becomes a Lazy only inside get, so each runner gets its own memoizing wrapper.
    return new BuyerScopeRunner_Factory(
        autoCaptureControlProvider,
        autoCaptureNotifierProvider,
        autoVoidProvider,
        transactionProvider,
        busProvider,
        pauseAndResumeRegistrarProvider,
        checkoutInformationEventLoggerProvider,
        userInteractionProvider,
        nfcProcessorProvider,
        buyerWorkflowProvider,
        mainContainerProvider,
        tenderStarterProvider,
        changeHudToasterProvider,
        buyerFacingScreensStateProvider,
        employeePermissionEnforcerProvider,
        tenderInEditProvider,
        activeCardReaderProvider,
        softInputProvider,
        customerManagementSettingsProvider,
        apiTransactionControllerProvider,
        flowProvider,
        passcodeEmployeeManagementProvider,
        isReaderSdkProvider,
        invoicesAppletRunnerProvider,
        featuresProvider,
        buyerFlowReceiptManagerProvider,
        statusBarEventManagerProvider,
        buyerFlowWorkflowRunnerProvider,
        transactionMetricsProvider,
        buyerLocaleOverrideProvider,
        receiptEmailCollectionHelperProvider,
        phoneNumbersProvider,
        separatedPrintoutsLauncherProvider,
        receiptHelperProvider,
        paymentProcessingEventSinkProvider,
        postReceiptNavigationProvider,
        hideNavigationBarScopeRunnerFactoryProvider,
        checkoutFlowSideEffectsProvider,
        messageBarControllerProvider);
  }

  /**
   * Builds a runner from values that are already resolved, bypassing the providers. Callers must
   * supply the ReceiptResultHelper as a Lazy and the reader SDK flag as a primitive boolean; apart
   * from those two, each parameter takes the value a provider would return.
   */
  public static BuyerScopeRunner newInstance(
      AutoCaptureControl autoCaptureControl,
      AutoCaptureNotifier autoCaptureNotifier,
      AutoVoid autoVoid,
      Transaction transaction,
      BadBus bus,
      PauseAndResumeRegistrar pauseAndResumeRegistrar,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      UserInteraction userInteraction,
      NfcProcessor nfcProcessor,
      BuyerWorkflow buyerWorkflow,
      PosContainer mainContainer,
      TenderStarter tenderStarter,
      ChangeHudToaster changeHudToaster,
      BuyerFacingScreensState buyerFacingScreensState,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      TenderInEdit tenderInEdit,
      ActiveCardReader activeCardReader,
      SoftInputPresenter softInput,
      CustomerManagementSettings customerManagementSettings,
      ApiTransactionController apiTransactionController,
      Flow flow,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      boolean isReaderSdk,
      InvoicesAppletRunner invoicesAppletRunner,
      Features features,
      BuyerFlowReceiptManager buyerFlowReceiptManager,
      StatusBarEventManager statusBarEventManager,
      BuyerFlowWorkflowRunner buyerFlowWorkflowRunner,
      TransactionMetrics transactionMetrics,
      BuyerLocaleOverride buyerLocaleOverride,
      ReceiptEmailCollectionHelper receiptEmailCollectionHelper,
      PhoneNumberHelper phoneNumbers,
      SeparatedPrintoutsLauncher separatedPrintoutsLauncher,
      Lazy<ReceiptResultHelper> receiptHelper,
      PaymentProcessingEventSink paymentProcessingEventSink,
      PostReceiptNavigation postReceiptNavigation,
      HideNavigationBarScopeRunnerFactory hideNavigationBarScopeRunnerFactory,
      CheckoutFlowSideEffects checkoutFlowSideEffects,
      MessageBarController messageBarController) {
    // Passes every argument through in the same order as the parameters. newInstance adds no
    // checks of its own, so null handling and any setup belong to the BuyerScopeRunner
    // constructor.
    return new BuyerScopeRunner(
        autoCaptureControl,
        autoCaptureNotifier,
        autoVoid,
        transaction,
        bus,
        pauseAndResumeRegistrar,
        checkoutInformationEventLogger,
        userInteraction,
        nfcProcessor,
        buyerWorkflow,
        mainContainer,
        tenderStarter,
        changeHudToaster,
        buyerFacingScreensState,
        employeePermissionEnforcer,
        tenderInEdit,
        activeCardReader,
        softInput,
        customerManagementSettings,
        apiTransactionController,
        flow,
        passcodeEmployeeManagement,
        isReaderSdk,
        invoicesAppletRunner,
        features,
        buyerFlowReceiptManager,
        statusBarEventManager,
        buyerFlowWorkflowRunner,
        transactionMetrics,
        buyerLocaleOverride,
        receiptEmailCollectionHelper,
        phoneNumbers,
        separatedPrintoutsLauncher,
        receiptHelper,
        paymentProcessingEventSink,
        postReceiptNavigation,
        hideNavigationBarScopeRunnerFactory,
        checkoutFlowSideEffects,
        messageBarController);
  }
}
