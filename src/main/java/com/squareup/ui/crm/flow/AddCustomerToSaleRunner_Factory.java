package com.squareup.ui.crm.flow;

import com.squareup.analytics.Analytics;
import com.squareup.appointmentsapi.AppointmentLinkingHandler;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ProfileAttachmentsVisibility;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new AddCustomerToSaleRunner.
 */
public final class AddCustomerToSaleRunner_Factory implements Factory<AddCustomerToSaleRunner> {
  private final Provider<RolodexContactLoader> contactLoaderProvider;
  private final Provider<RolodexRecentContactLoader> recentContactLoaderProvider;
  private final Provider<RolodexServiceHelper> rolodexProvider;
  private final Provider<LoyaltyServiceHelper> loyaltyProvider;
  private final Provider<RolodexEventLoader> eventLoaderProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<Res> resProvider;
  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;
  private final Provider<RetrofitQueue> retrofitQueueProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;
  private final Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<OnboardingDiverter> onboardingDiverterProvider;
  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;
  private final Provider<BillHistoryFlow> billHistoryFlowProvider;
  private final Provider<AddCardOnFileFlow> addCardOnFileFlowProvider;
  private final Provider<ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider;
  private final Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider;
  private final Provider<InvoicesCustomerLoader> invoicesCustomerLoaderProvider;
  private final Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;
  private final Provider<MergeCustomersFlow> mergeCustomersFlowProvider;
  private final Provider<AppointmentLinkingHandler> appointmentsLinkerProvider;
  private final Provider<PosContainer> posContainerProvider;
  private final Provider<UpdateCustomerFlow> updateCustomerFlowProvider;
  private final Provider<AdjustPointsFlow> adjustPointsFlowProvider;
  private final Provider<LoyaltySettings> loyaltySettingsProvider;
  private final Provider<ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider;
  private final Provider<CameraHelper> cameraHelperProvider;
  private final Provider<ChooseCustomerFlow> chooseCustomerFlowProvider;
  private final Provider<PhoneNumberHelper> searchPhoneNumberHelperProvider;
  private final Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider;

  public AddCustomerToSaleRunner_Factory(Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<RolodexRecentContactLoader> recentContactLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider,
      Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<InvoicesCustomerLoader> invoicesCustomerLoaderProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<MergeCustomersFlow> mergeCustomersFlowProvider,
      Provider<AppointmentLinkingHandler> appointmentsLinkerProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<AdjustPointsFlow> adjustPointsFlowProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<PhoneNumberHelper> searchPhoneNumberHelperProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    this.contactLoaderProvider = contactLoaderProvider;
    this.recentContactLoaderProvider = recentContactLoaderProvider;
    this.rolodexProvider = rolodexProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.eventLoaderProvider = eventLoaderProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.retrofitQueueProvider = retrofitQueueProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.directoryPermissionCheckerProvider = directoryPermissionCheckerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.billHistoryFlowProvider = billHistoryFlowProvider;
    this.addCardOnFileFlowProvider = addCardOnFileFlowProvider;
    this.manageCouponsAndRewardsFlowProvider = manageCouponsAndRewardsFlowProvider;
    this.viewCustomerConfigurationProvider = viewCustomerConfigurationProvider;
    this.invoicesCustomerLoaderProvider = invoicesCustomerLoaderProvider;
    this.clientInvoiceServiceHelperProvider = clientInvoiceServiceHelperProvider;
    this.mergeCustomersFlowProvider = mergeCustomersFlowProvider;
    this.appointmentsLinkerProvider = appointmentsLinkerProvider;
    this.posContainerProvider = posContainerProvider;
    this.updateCustomerFlowProvider = updateCustomerFlowProvider;
    this.adjustPointsFlowProvider = adjustPointsFlowProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.profileAttachmentsVisibilityProvider = profileAttachmentsVisibilityProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.chooseCustomerFlowProvider = chooseCustomerFlowProvider;
    this.searchPhoneNumberHelperProvider = searchPhoneNumberHelperProvider;
    this.invoicesCdpLoggerProvider = invoicesCdpLoggerProvider;
  }

  @Override
  public AddCustomerToSaleRunner get() {
    return newInstance(contactLoaderProvider.get(), recentContactLoaderProvider.get(), rolodexProvider.get(), loyaltyProvider.get(), eventLoaderProvider.get(), featuresProvider.get(), analyticsProvider.get(), flowProvider.get(), resProvider.get(), phoneNumberHelperProvider.get(), retrofitQueueProvider.get(), employeeManagementProvider.get(), employeePermissionEnforcerProvider.get(), directoryPermissionCheckerProvider.get(), accountStatusSettingsProvider.get(), onboardingDiverterProvider.get(), x2SellerScreenRunnerProvider.get(), billHistoryFlowProvider.get(), addCardOnFileFlowProvider.get(), manageCouponsAndRewardsFlowProvider.get(), viewCustomerConfigurationProvider.get(), invoicesCustomerLoaderProvider.get(), clientInvoiceServiceHelperProvider.get(), mergeCustomersFlowProvider.get(), appointmentsLinkerProvider.get(), posContainerProvider.get(), updateCustomerFlowProvider.get(), adjustPointsFlowProvider.get(), loyaltySettingsProvider.get(), profileAttachmentsVisibilityProvider.get(), cameraHelperProvider.get(), chooseCustomerFlowProvider.get(), searchPhoneNumberHelperProvider.get(), invoicesCdpLoggerProvider.get());
  }

  public static AddCustomerToSaleRunner_Factory create(Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<RolodexRecentContactLoader> recentContactLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<LoyaltyServiceHelper> loyaltyProvider,
      Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider,
      Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<InvoicesCustomerLoader> invoicesCustomerLoaderProvider,
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<MergeCustomersFlow> mergeCustomersFlowProvider,
      Provider<AppointmentLinkingHandler> appointmentsLinkerProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<AdjustPointsFlow> adjustPointsFlowProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<PhoneNumberHelper> searchPhoneNumberHelperProvider,
      Provider<InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    return new AddCustomerToSaleRunner_Factory(contactLoaderProvider, recentContactLoaderProvider, rolodexProvider, loyaltyProvider, eventLoaderProvider, featuresProvider, analyticsProvider, flowProvider, resProvider, phoneNumberHelperProvider, retrofitQueueProvider, employeeManagementProvider, employeePermissionEnforcerProvider, directoryPermissionCheckerProvider, accountStatusSettingsProvider, onboardingDiverterProvider, x2SellerScreenRunnerProvider, billHistoryFlowProvider, addCardOnFileFlowProvider, manageCouponsAndRewardsFlowProvider, viewCustomerConfigurationProvider, invoicesCustomerLoaderProvider, clientInvoiceServiceHelperProvider, mergeCustomersFlowProvider, appointmentsLinkerProvider, posContainerProvider, updateCustomerFlowProvider, adjustPointsFlowProvider, loyaltySettingsProvider, profileAttachmentsVisibilityProvider, cameraHelperProvider, chooseCustomerFlowProvider, searchPhoneNumberHelperProvider, invoicesCdpLoggerProvider);
  }

  public static AddCustomerToSaleRunner newInstance(RolodexContactLoader contactLoader,
      RolodexRecentContactLoader recentContactLoader,
      RolodexServiceHelper rolodex,
      LoyaltyServiceHelper loyalty,
      RolodexEventLoader eventLoader,
      Features features,
      Analytics analytics,
      Flow flow,
      Res res,
      PhoneNumberHelper phoneNumberHelper,
      RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      DirectoryPermissionChecker directoryPermissionChecker,
      AccountStatusSettings accountStatusSettings,
      OnboardingDiverter onboardingDiverter,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BillHistoryFlow billHistoryFlow,
      AddCardOnFileFlow addCardOnFileFlow,
      ManageCouponsAndRewardsFlow manageCouponsAndRewardsFlow,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesCustomerLoader invoicesCustomerLoader,
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      MergeCustomersFlow mergeCustomersFlow,
      AppointmentLinkingHandler appointmentsLinker,
      PosContainer posContainer,
      UpdateCustomerFlow updateCustomerFlow,
      AdjustPointsFlow adjustPointsFlow,
      LoyaltySettings loyaltySettings,
      ProfileAttachmentsVisibility profileAttachmentsVisibility,
      CameraHelper cameraHelper,
      ChooseCustomerFlow chooseCustomerFlow,
      PhoneNumberHelper searchPhoneNumberHelper,
      InvoicesCdpLogger invoicesCdpLogger) {
    return new AddCustomerToSaleRunner(contactLoader, recentContactLoader, rolodex, loyalty, eventLoader, features, analytics, flow, res, phoneNumberHelper, retrofitQueue, employeeManagement, employeePermissionEnforcer, directoryPermissionChecker, accountStatusSettings, onboardingDiverter, x2SellerScreenRunner, billHistoryFlow, addCardOnFileFlow, manageCouponsAndRewardsFlow, viewCustomerConfiguration, invoicesCustomerLoader, clientInvoiceServiceHelper, mergeCustomersFlow, appointmentsLinker, posContainer, updateCustomerFlow, adjustPointsFlow, loyaltySettings, profileAttachmentsVisibility, cameraHelper, chooseCustomerFlow, searchPhoneNumberHelper, invoicesCdpLogger);
  }
}
