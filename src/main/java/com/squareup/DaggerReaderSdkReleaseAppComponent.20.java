package com.squareup;

import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunnerFactory;
import com.squareup.address.AddressLayout;
import com.squareup.address.StatePickerScreen;
import com.squareup.analytics.Analytics;
import com.squareup.banklinking.widgets.BankAccountFieldsView;
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflowRunner;
import com.squareup.caller.ProgressPopup;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.checkoutflow.workflowrunner.RealCheckoutWorkflowRunner;
import com.squareup.country.SupportedCountriesProvider;
import com.squareup.gen2.Gen2DenialDialog;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_InvoicesAppletRunnerFactory;
import com.squareup.messagebar.ReaderMessageBarView;
import com.squareup.messagebar.RealReaderMessageBar_Factory;
import com.squareup.messages.applet.MessagesAppletWorkflowRunner;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherWorkflowRunner;
import com.squareup.messages.dashboardlauncher.NoopMessagesDashboardLauncherWorkflow;
import com.squareup.onboarding.OnboardingWorkflowRunner;
import com.squareup.onboardingv2.NoOpOnboardingV2WorkflowRunner;
import com.squareup.onboardingv2.OnboardingV2WorkflowRunner;
import com.squareup.posbarscontainer.PosBarsContainer;
import com.squareup.posbarscontainer.PosBarsContainer_MembersInjector;
import com.squareup.register.widgets.LegacyNohoDatePickerDialogScreen;
import com.squareup.register.widgets.LegacyNohoDatePickerView;
import com.squareup.register.widgets.NohoDurationPickerDialogScreen;
import com.squareup.register.widgets.card.CardEditor;
import com.squareup.register.widgets.card.PanEditor;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.NoopTutorialCoordinator;
import com.squareup.ui.activity.ActivityAppletStarter;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.buyer.workflow.RealBuyerFlowWorkflowRunner;
import com.squareup.ui.crm.edit.EditCustomerWorkflowRunner;
import com.squareup.ui.crm.edit.RealEditCustomerWorkflowRunner;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.ApiMainActivity;
import com.squareup.ui.main.MainActivity;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_NoOnboardingWorkflowRunnerFactory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_ProvideActivityAppletStarterFactory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_ProvidesOpenTicketsSpinnerFactory;
import com.squareup.ui.main.WorkflowPosContainer;
import com.squareup.ui.main.errors.NoPaymentWarningScreen;
import com.squareup.ui.main.errors.RootReaderWarningScreen;
import com.squareup.ui.main.errors.SwipeDipTapWarningScreen;
import com.squareup.ui.permissions.PermissionDeniedScreen;
import com.squareup.ui.settings.paymentdevices.CardReaderDetailCardScreen;
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScope;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkPairingHelpScreen;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkR12PairingScreen;
import com.squareup.ui.systempermissions.AboutDeviceSettingsScreen;
import com.squareup.ui.systempermissions.AudioPermissionCardScreen;
import com.squareup.ui.systempermissions.EnableDeviceSettingsScreen;
import com.squareup.ui.systempermissions.SystemPermissionRevokedScreen;
import com.squareup.ui.tender.RealTenderStarter;
import com.squareup.ui.tender.TenderScope;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;
import com.squareup.x2.NoX2MonitorWorkflowRunnerModule_ProvideX2MonitorWorkflowRunnerFactory;
import com.squareup.x2.X2MonitorWorkflowRunner;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Self-reference kept so nested components can be handed the root instance and read its provider
   * fields directly.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in level of the graph; it keeps the root component so its children can still reach
   * app-wide bindings.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity level of the graph; it holds both ancestors because its bindings and the child
     * components it creates draw on all three levels.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      @Override
      public void inject(AddressLayout target) {
        injectAddressLayout(target);
      }

      @Override
      public void inject(StatePickerScreen.DialogBuilder target) {
        injectDialogBuilder3(target);
      }

      @Override
      public EditCustomerWorkflowRunner editCustomerWorkflowRunner() {
        // Hands out whatever the provider yields; the accessors below that read provider fields
        // work the same way.
        return realEditCustomerWorkflowRunnerProvider.get();
      }

      @Override
      public void inject(ReaderMessageBarView target) {
        injectReaderMessageBarView(target);
      }

      @Override
      public void inject(ApiMainActivity target) {
        injectApiMainActivity(target);
      }

      @Override
      public void inject(LegacyNohoDatePickerView target) {
        injectLegacyNohoDatePickerView(target);
      }

      @Override
      public void inject(ProgressPopup target) {
        injectProgressPopup(target);
      }

      @Override
      public void inject(MainActivity target) {
        injectMainActivity(target);
      }

      @Override
      public void inject(BankAccountFieldsView target) {
        injectBankAccountFieldsView(target);
      }

      @Override
      public void inject(LegacyNohoDatePickerDialogScreen.DialogBuilder target) {
        injectDialogBuilder(target);
      }

      @Override
      public void inject(PosBarsContainer target) {
        injectPosBarsContainer(target);
      }

      @Override
      public void inject(PanEditor target) {
        injectPanEditor(target);
      }

      @Override
      public void inject(CardEditor target) {
        injectCardEditor(target);
      }

      @Override
      public void inject(NohoDurationPickerDialogScreen.DialogBuilder target) {
        injectDialogBuilder2(target);
      }

      @Override
      public Analytics analytics() {
        // The provider's value is cast to Analytics here; a value of another type fails at this
        // call with ClassCastException.
        return (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get();
      }

      @Override
      public X2MonitorWorkflowRunner x2MonitorWorkflowRunner() {
        // No provider field is kept for this binding; each call goes straight to the static
        // factory method, so whether the same object comes back depends on that method.
        return NoX2MonitorWorkflowRunnerModule_ProvideX2MonitorWorkflowRunnerFactory.provideX2MonitorWorkflowRunner();
      }

      @Override
      public InvoicesAppletRunner invoicesAppletRunner() {
        return NoInvoicesAppletModule_InvoicesAppletRunnerFactory.invoicesAppletRunner();
      }

      @Override
      public TenderStarter tenderStarter() {
        return realTenderStarterProvider.get();
      }

      @Override
      public MessagesAppletWorkflowRunner messagesAppletWorkflowRunner() {
        // Like the other no-op bindings here, this is resolved through a static factory on every
        // call, not through a stored provider.
        return ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunnerFactory.provideComSquareupMessagesAppletNoopMessagesAppletWorkflowRunner();
      }

      @Override
      public Formatter<com.squareup.protos.common.Money> moneyFormatter() {
        // The cast goes through the raw Formatter type, so the Money type argument is not checked
        // at run time; a formatter for another type would fail only when it is used.
        return (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get();
      }

      @Override
      public RealBuyerScopeComponent buyerFlowComponent() {
        // Every call builds a new child component; nothing here caches it. All three ancestors are
        // passed so the child can resolve bindings at any level.
        return new RealBuyerScopeComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public TenderScope.Component tenderScope() {
        // A new tender scope component on each call, wired to the same three ancestors.
        return new TS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public BuyerFlowWorkflowRunner buyerScopeWorkflowRunner() {
        return realBuyerFlowWorkflowRunnerProvider.get();
      }

      @Override
      public CheckoutWorkflowRunner checkoutWorkflowRunner() {
        return realCheckoutWorkflowRunnerProvider.get();
      }

      @Override
      public CardReadersCardScreen.Component cardReadersCardScreen() {
        // A new screen component on each call; the screen components below follow the same
        // pattern.
        return new CRCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public SystemPermissionRevokedScreen.Component systemPermissionRevokedScreenComponent() {
        return new SPRS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public AudioPermissionCardScreen.Component audioPermissionCard() {
        return new APCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public PairingScope.Component pairingScope() {
        return new PS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public BuyerLanguageSelectionWorkflowRunner buyerLanguageSelectionWorkflowRunner() {
        // Delegates to a builder method on this component; no provider field is kept for this
        // runner.
        return realBuyerLanguageSelectionWorkflowRunner();
      }

      @Override
      public CrmScope.ApiCardOnFileBootstrapComponent apiCrmScope(
          CrmScope.ApiCardOnFileBootstrapModule module) {
        // Rejects a null module with NullPointerException before the child component is built, so
        // the child never holds a null module.
        Preconditions.checkNotNull(module);
        return new ApiCardOnFileBootstrapComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, module);
      }

      @Override
      public ReaderSdkPairingHelpScreen.Component readerSdkPairingHelpScreenComponent() {
        return new RSPHS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public AboutDeviceSettingsScreen.Component aboutDeviceSettingsScreenComponent() {
        return new ADSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public CardReaderDetailCardScreen.Component cardReaderDetailCardScreen() {
        return new CRDCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public ReaderSdkR12PairingScreen.Component readerSdkR12PairingComponent() {
        return new RSR12PS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public OnboardingWorkflowRunner onboardingWorkflowRunner() {
        // Resolved through the module's static factory on every call.
        return ReaderSdkMainActivityComponent_Module_NoOnboardingWorkflowRunnerFactory.noOnboardingWorkflowRunner();
      }

      @Override
      public OnboardingV2WorkflowRunner onboardingV2WorkflowRunner() {
        // A new no-op runner is created on every call, so callers never share an instance.
        return new NoOpOnboardingV2WorkflowRunner();
      }

      @Override
      public ActivityAppletStarter activityAppletStarter() {
        return ReaderSdkMainActivityComponent_Module_ProvideActivityAppletStarterFactory.provideActivityAppletStarter();
      }

      @Override
      public RootReaderWarningScreen.Component rootReaderWarningScreenComponent() {
        return new RRWS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public NoPaymentWarningScreen.Component noPaymentWarningScreen(
          NoPaymentWarningScreen.Module module) {
        // Same null check as for the card-on-file module: the warning screen component is only
        // built with a non-null module.
        Preconditions.checkNotNull(module);
        return new NPWS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, module);
      }

      @Override
      public SwipeDipTapWarningScreen.Component swipeDipTapWarningScreen(
          SwipeDipTapWarningScreen.Module module) {
        // Same null check: the component is only built with a non-null module.
        Preconditions.checkNotNull(module);
        return new SDTWS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, module);
      }

      @Override
      public EnableDeviceSettingsScreen.Component EnableDeviceSettingsScreenComponent() {
        return new EDSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public MessagesDashboardLauncherWorkflowRunner messagesDashboardLauncherWorkflowRunner() {
        // Builds a new runner on every call with a fresh no-op workflow. Only the container is
        // taken from a provider, so any sharing of the container depends on that provider.
        return new MessagesDashboardLauncherWorkflowRunner(new NoopMessagesDashboardLauncherWorkflow(), workflowPosContainerProvider.get(), messagesDashboardLauncherViewFactory());
      }

      @Override
      public Gen2DenialDialog.Component gen2DenialDialog() {
        return new G2DD_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public PermissionDeniedScreen.Component permissionDeniedScreenComponent() {
        return new PDS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl);
      }

      @Override
      public SupportedCountriesProvider supportedCountriesProvider() {
        // The supported-country list comes from the root component, so every activity sees the
        // same source.
        return readerSdkReleaseAppComponent.defaultSupportedCountriesProvider();
      }

      @Override
      public BrowserLauncher browserLauncher() {
        return providePosBrowserLauncherProvider.get();
      }

      @Override
      public com.squareup.address.AddressLayoutRunner addressLayoutRunner() {
        return addressLayoutRunnerProvider.get();
      }

      /**
       * Sets the four injected members on the given view and returns that same instance for
       * chaining. The order only matters if a setter reads another injected member.
       */
      private PosBarsContainer injectPosBarsContainer(PosBarsContainer instance) {
        // A fresh no-op coordinator for each injected container; containers do not share one.
        PosBarsContainer_MembersInjector.injectTutorialCoordinator(instance, new NoopTutorialCoordinator());
        // A new message bar is created for each injection as well.
        PosBarsContainer_MembersInjector.injectReaderMessageBar(instance, RealReaderMessageBar_Factory.newInstance());
        PosBarsContainer_MembersInjector.injectRootViewBinder(instance, mainActivityRootViewBinder());
        PosBarsContainer_MembersInjector.injectUnsyncedOpenTicketsSpinner(instance, ReaderSdkMainActivityComponent_Module_ProvidesOpenTicketsSpinnerFactory.providesOpenTicketsSpinner());
        return instance;
      }

      /**
       * Provider fields backing the accessors above; a provider's get() decides whether callers
       * share one instance or get a new one.
       */
      private Provider<RealCheckoutWorkflowRunner> realCheckoutWorkflowRunnerProvider;

      private Provider<WorkflowPosContainer> workflowPosContainerProvider;

      private Provider<BrowserLauncher> providePosBrowserLauncherProvider;

      private Provider<RealEditCustomerWorkflowRunner> realEditCustomerWorkflowRunnerProvider;

      private Provider<com.squareup.address.AddressLayoutRunner> addressLayoutRunnerProvider;

      private Provider<RealTenderStarter> realTenderStarterProvider;

      private Provider<RealBuyerFlowWorkflowRunner> realBuyerFlowWorkflowRunnerProvider;
    }
  }
}
