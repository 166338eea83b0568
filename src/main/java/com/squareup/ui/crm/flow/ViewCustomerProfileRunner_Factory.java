/*
 * Builds ViewCustomerProfileRunner objects for Dagger's dependency graph. It holds one
 * javax.inject Provider for each of the runner's dependencies and resolves them all on demand. The
 * graph builds the factory once, through the constructor or the static create method, and hands
 * over thirty-six providers. Each later get call asks every provider for its object and passes the
 * results, in a fixed order, to newInstance, which calls the runner's constructor. The only state
 * is the final provider fields, and no runner is cached, so repeated get calls produce distinct
 * runners.
 */
package com.squareup.ui.crm.flow;

import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.messages.applet.NativeMessagesVisibility;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ProfileAttachmentsVisibility;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.flow.Flow;

/**
 * Implements Dagger's Factory, which is itself a Provider of ViewCustomerProfileRunner, so the
 * graph can hand this object to anything that needs the runner lazily or more than once. Five
 * lists share one order: the fields, the constructor, create, newInstance and the arguments in
 * get. Adding or removing a runner dependency means editing all five at the same position.
 */
public final class ViewCustomerProfileRunner_Factory implements Factory<ViewCustomerProfileRunner> {
  /**
   * Each provider field uses an upper-bounded wildcard, so a binding may supply a subtype, such as
   * a concrete implementation of LegacyOrderEntryAppletGateway, without casting. The fields hold
   * providers rather than resolved objects, so nothing is looked up until get runs.
   */
  private final Provider<? extends LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider;

  /**
   * The field name and type differ. Since no qualifier annotation is present, Dagger matches this
   * provider to a binding by its type, RolodexServiceHelper. Renaming the field therefore changes
   * nothing in the graph, but changing the type does.
   */
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;

  private final Provider<? extends LoyaltyServiceHelper> loyaltyProvider;

  private final Provider<? extends RolodexEventLoader> eventLoaderProvider;

  private final Provider<? extends RolodexAttachmentLoader> attachmentLoaderProvider;

  private final Provider<? extends Features> featuresProvider;

  private final Provider<? extends Analytics> analyticsProvider;

  /**
   * This is the shadow.flow.Flow type imported above. The binding key is that exact class, so
   * importing another class named Flow would point this field at a different binding.
   */
  private final Provider<? extends Flow> flowProvider;

  private final Provider<? extends Res> resProvider;

  private final Provider<? extends PhoneNumberHelper> phoneHelperProvider;

  private final Provider<? extends RetrofitQueue> retrofitQueueProvider;

  private final Provider<? extends EmployeeManagement> employeeManagementProvider;

  private final Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<? extends DirectoryPermissionChecker> directoryPermissionCheckerProvider;

  private final Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;

  /**
   * BillHistoryFlow, AddCardOnFileFlow and MergeCustomersFlow have no import because they resolve
   * from this class's own package, com.squareup.ui.crm.flow. Moving this class to another package
   * would require imports for them.
   */
  private final Provider<? extends BillHistoryFlow> billHistoryFlowProvider;

  private final Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider;

  private final Provider<? extends ManageCouponsAndRewardsFlow> manageCouponFlowProvider;

  private final Provider<? extends MergeCustomersFlow> mergeCustomersFlowProvider;

  private final Provider<? extends InvoicesCustomerLoader> invoicesCustomerLoaderProvider;

  private final Provider<? extends ViewCustomerConfiguration> viewCustomerConfigurationProvider;

  /**
   * Typed as ClientInvoiceServiceHelper despite the shorter name. It becomes the invoiceService
   * argument of newInstance, and changing its type would change which binding the component
   * supplies.
   */
  private final Provider<? extends ClientInvoiceServiceHelper> invoiceServiceProvider;

  private final Provider<? extends AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<? extends OnboardingDiverter> onboardingDiverterProvider;

  private final Provider<? extends AppointmentLinkingHandler> appointmentLinkingHandlerProvider;

  /**
   * Holds a PosContainer provider under the name mainContainerProvider. Its object reaches the
   * runner as mainContainer, the twenty-sixth constructor argument, counting
   * orderEntryAppletGateway as the first.
   */
  private final Provider<? extends PosContainer> mainContainerProvider;

  private final Provider<? extends UpdateCustomerFlow> updateCustomerFlowProvider;

  private final Provider<? extends AdjustPointsFlow> adjustPointsFlowProvider;

  private final Provider<? extends LoyaltySettings> loyaltySettingsProvider;

  private final Provider<? extends ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider;

  private final Provider<? extends CameraHelper> cameraHelperProvider;

  private final Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider;

  /**
   * The type wraps over two lines only for width. Like every other field, it is a single provider
   * that is resolved once per get call.
   */
  private final Provider<? extends ViewCustomerWrapperWorkflowEventNotifier>
      viewCustomerEventNotifierProvider;

  private final Provider<? extends InvoicesCdpLogger> invoicesCdpLoggerProvider;

  private final Provider<? extends MessagesDashboardLauncherVisibility>
      messagesDashboardLauncherVisibilityProvider;

  /**
   * Last in every list. A new dependency placed after it must also go at the end of the get,
   * create and newInstance lists to keep positions aligned, where it would become the
   * thirty-seventh argument.
   */
  private final Provider<? extends NativeMessagesVisibility> nativeMessagesVisibilityProvider;

  /**
   * Stores the providers without calling any of them and without null checks. A null provider is
   * therefore not noticed here; it surfaces as a NullPointerException the first time get
   * dereferences it. Building the factory is cheap and cannot trigger construction of any
   * dependency.
   */
  public ViewCustomerProfileRunner_Factory(
      Provider<? extends LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<? extends RolodexEventLoader> eventLoaderProvider,
      Provider<? extends RolodexAttachmentLoader> attachmentLoaderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends PhoneNumberHelper> phoneHelperProvider,
      Provider<? extends RetrofitQueue> retrofitQueueProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<? extends BillHistoryFlow> billHistoryFlowProvider,
      Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<? extends ManageCouponsAndRewardsFlow> manageCouponFlowProvider,
      Provider<? extends MergeCustomersFlow> mergeCustomersFlowProvider,
      Provider<? extends InvoicesCustomerLoader> invoicesCustomerLoaderProvider,
      Provider<? extends ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<? extends ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<? extends AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends OnboardingDiverter> onboardingDiverterProvider,
      Provider<? extends AppointmentLinkingHandler> appointmentLinkingHandlerProvider,
      Provider<? extends PosContainer> mainContainerProvider,
      Provider<? extends UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<? extends AdjustPointsFlow> adjustPointsFlowProvider,
      Provider<? extends LoyaltySettings> loyaltySettingsProvider,
      Provider<? extends ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider,
      Provider<? extends CameraHelper> cameraHelperProvider,
      Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<? extends ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider,
      Provider<? extends InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<? extends MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider,
      Provider<? extends NativeMessagesVisibility> nativeMessagesVisibilityProvider) {
    // Each assignment copies a parameter into the field of the same name. The assignment order
    // mirrors the parameter order, so the argument list in get can be checked against this block
    // line by line.
    this.orderEntryAppletGatewayProvider = orderEntryAppletGatewayProvider;
    this.rolodexProvider = rolodexProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.eventLoaderProvider = eventLoaderProvider;
    this.attachmentLoaderProvider = attachmentLoaderProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.retrofitQueueProvider = retrofitQueueProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.directoryPermissionCheckerProvider = directoryPermissionCheckerProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.billHistoryFlowProvider = billHistoryFlowProvider;
    this.addCardOnFileFlowProvider = addCardOnFileFlowProvider;
    this.manageCouponFlowProvider = manageCouponFlowProvider;
    this.mergeCustomersFlowProvider = mergeCustomersFlowProvider;
    this.invoicesCustomerLoaderProvider = invoicesCustomerLoaderProvider;
    this.viewCustomerConfigurationProvider = viewCustomerConfigurationProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.appointmentLinkingHandlerProvider = appointmentLinkingHandlerProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.updateCustomerFlowProvider = updateCustomerFlowProvider;
    this.adjustPointsFlowProvider = adjustPointsFlowProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.profileAttachmentsVisibilityProvider = profileAttachmentsVisibilityProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.chooseCustomerFlowProvider = chooseCustomerFlowProvider;
    this.viewCustomerEventNotifierProvider = viewCustomerEventNotifierProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
    this.messagesDashboardLauncherVisibilityProvider = messagesDashboardLauncherVisibilityProvider;
    this.nativeMessagesVisibilityProvider = nativeMessagesVisibilityProvider;
  }

  /**
   * Returns a new runner on every call, because newInstance always uses new and this class keeps
   * no reference to earlier results. Whether the dependencies are shared between runners depends
   * on how each provider was bound, which this class does not decide.
   */
  @Override
  public ViewCustomerProfileRunner get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from the order entry gateway to native messages visibility. If any provider throws, the
    // later ones are not called and no runner is built. A dependency whose construction has side
    // effects therefore runs only after every dependency listed before it.
    return newInstance(
        orderEntryAppletGatewayProvider.get(),
        rolodexProvider.get(),
        loyaltyProvider.get(),
        eventLoaderProvider.get(),
        attachmentLoaderProvider.get(),
        featuresProvider.get(),
        analyticsProvider.get(),
        flowProvider.get(),
        resProvider.get(),
        phoneHelperProvider.get(),
        retrofitQueueProvider.get(),
        employeeManagementProvider.get(),
        employeePermissionEnforcerProvider.get(),
        directoryPermissionCheckerProvider.get(),
        x2SellerScreenRunnerProvider.get(),
        billHistoryFlowProvider.get(),
        addCardOnFileFlowProvider.get(),
        manageCouponFlowProvider.get(),
        mergeCustomersFlowProvider.get(),
        invoicesCustomerLoaderProvider.get(),
        viewCustomerConfigurationProvider.get(),
        invoiceServiceProvider.get(),
        accountStatusSettingsProvider.get(),
        onboardingDiverterProvider.get(),
        appointmentLinkingHandlerProvider.get(),
        mainContainerProvider.get(),
        updateCustomerFlowProvider.get(),
        adjustPointsFlowProvider.get(),
        loyaltySettingsProvider.get(),
        profileAttachmentsVisibilityProvider.get(),
        cameraHelperProvider.get(),
        chooseCustomerFlowProvider.get(),
        viewCustomerEventNotifierProvider.get(),
        invoicesCdpLoggerProvider.get(),
        messagesDashboardLauncherVisibilityProvider.get(),
        nativeMessagesVisibilityProvider.get());
  }

  /**
   * Static entry point that Dagger's component code can call instead of the constructor. It only
   * forwards the same thirty-six providers in the same order and returns a fresh factory, with no
   * caching or validation of its own.
   */
  public static ViewCustomerProfileRunner_Factory create(
      Provider<? extends LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<? extends RolodexEventLoader> eventLoaderProvider,
      Provider<? extends RolodexAttachmentLoader> attachmentLoaderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends PhoneNumberHelper> phoneHelperProvider,
      Provider<? extends RetrofitQueue> retrofitQueueProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<? extends BillHistoryFlow> billHistoryFlowProvider,
      Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<? extends ManageCouponsAndRewardsFlow> manageCouponFlowProvider,
      Provider<? extends MergeCustomersFlow> mergeCustomersFlowProvider,
      Provider<? extends InvoicesCustomerLoader> invoicesCustomerLoaderProvider,
      Provider<? extends ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<? extends ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<? extends AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends OnboardingDiverter> onboardingDiverterProvider,
      Provider<? extends AppointmentLinkingHandler> appointmentLinkingHandlerProvider,
      Provider<? extends PosContainer> mainContainerProvider,
      Provider<? extends UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<? extends AdjustPointsFlow> adjustPointsFlowProvider,
      Provider<? extends LoyaltySettings> loyaltySettingsProvider,
      Provider<? extends ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider,
      Provider<? extends CameraHelper> cameraHelperProvider,
      Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<? extends ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider,
      Provider<? extends InvoicesCdpLogger> invoicesCdpLoggerProvider,
      Provider<? extends MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider,
      Provider<? extends NativeMessagesVisibility> nativeMessagesVisibilityProvider) {
    // Arguments are passed by position, so two providers of compatible types could be swapped here
    // without a compile error. This list must keep exactly the constructor's order.
    return new ViewCustomerProfileRunner_Factory(
        orderEntryAppletGatewayProvider,
        rolodexProvider,
        loyaltyProvider,
        eventLoaderProvider,
        attachmentLoaderProvider,
        featuresProvider,
        analyticsProvider,
        flowProvider,
        resProvider,
        phoneHelperProvider,
        retrofitQueueProvider,
        employeeManagementProvider,
        employeePermissionEnforcerProvider,
        directoryPermissionCheckerProvider,
        x2SellerScreenRunnerProvider,
        billHistoryFlowProvider,
        addCardOnFileFlowProvider,
        manageCouponFlowProvider,
        mergeCustomersFlowProvider,
        invoicesCustomerLoaderProvider,
        viewCustomerConfigurationProvider,
        invoiceServiceProvider,
        accountStatusSettingsProvider,
        onboardingDiverterProvider,
        appointmentLinkingHandlerProvider,
        mainContainerProvider,
        updateCustomerFlowProvider,
        adjustPointsFlowProvider,
        loyaltySettingsProvider,
        profileAttachmentsVisibilityProvider,
        cameraHelperProvider,
        chooseCustomerFlowProvider,
        viewCustomerEventNotifierProvider,
        invoicesCdpLoggerProvider,
        messagesDashboardLauncherVisibilityProvider,
        nativeMessagesVisibilityProvider);
  }

  /**
   * Builds a runner directly from already resolved objects, skipping providers entirely. A caller
   * holding concrete instances can create a runner without wrapping each one in a Provider. get
   * also funnels through here, so the runner's construction call lives in one place.
   */
  public static ViewCustomerProfileRunner newInstance(
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      RolodexEventLoader eventLoader,
      RolodexAttachmentLoader attachmentLoader,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneHelper,
      RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker directoryPermissionChecker,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BillHistoryFlow billHistoryFlow,
      AddCardOnFileFlow addCardOnFileFlow,
      ManageCouponsAndRewardsFlow manageCouponFlow,
      MergeCustomersFlow mergeCustomersFlow,
      InvoicesCustomerLoader invoicesCustomerLoader,
      ViewCustomerConfiguration viewCustomerConfiguration,
      ClientInvoiceServiceHelper invoiceService,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      AppointmentLinkingHandler appointmentLinkingHandler,
      PosContainer mainContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings,
      ProfileAttachmentsVisibility profileAttachmentsVisibility,
      CameraHelper cameraHelper,
      ChooseCustomerFlow chooseCustomerFlow,
      ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier,
      InvoicesCdpLogger invoicesCdpLogger,
      MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility,
      NativeMessagesVisibility nativeMessagesVisibility) {
    // Arguments are passed by position to the runner's constructor, so this order must match that
    // constructor's parameter list. Each parameter name here is its provider field's name without
    // the Provider suffix, which is how each argument maps back to its field. Nothing is checked
    // for null before the runner receives it.
    return new ViewCustomerProfileRunner(
        orderEntryAppletGateway,
        rolodex,
        loyalty,
        eventLoader,
        attachmentLoader,
        features,
        analytics,
        flow,
        res,
        phoneHelper,
        retrofitQueue,
        employeeManagement,
        employeePermissionEnforcer,
        directoryPermissionChecker,
        x2SellerScreenRunner,
        billHistoryFlow,
        addCardOnFileFlow,
        manageCouponFlow,
        mergeCustomersFlow,
        invoicesCustomerLoader,
        viewCustomerConfiguration,
        invoiceService,
        accountStatusSettings,
        onboardingDiverter,
        appointmentLinkingHandler,
        mainContainer,
        updateCustomerFlow,
        adjustPointsFlow,
        loyaltySettings,
        profileAttachmentsVisibility,
        cameraHelper,
        chooseCustomerFlow,
        viewCustomerEventNotifier,
        invoicesCdpLogger,
        messagesDashboardLauncherVisibility,
        nativeMessagesVisibility);
  }
}
