/*
 * Builds AddCustomerToSaleRunner objects from thirty-four providers, one for each runner
 * constructor argument. The constructor and create() only store them. get() calls every provider
 * once, in the runner constructor's order, and passes the results to newInstance(), the single
 * place the runner is constructed. The runner keeps four of the values itself (the contact loader,
 * recent contact loader, event loader and search phone helper) and forwards the other thirty to
 * its base class. Two providers share the PhoneNumberHelper type, so their relative order is the
 * one swap the compiler would not catch.
 */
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
  /**
   * Supplies the loader that the runner registers with its scope and hands to the customer search.
   */
  private final Provider<? extends RolodexContactLoader> contactLoaderProvider;
  /**
   * Supplies the recent contacts list. The runner adds each customer to it when they are put on
   * the sale or created from the search.
   */
  private final Provider<? extends RolodexRecentContactLoader> recentContactLoaderProvider;
  /**
   * Forwarded to the base runner. The runner's delete request goes through the inherited rolodex
   * field.
   */
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;
  /**
   * Forwarded to the base runner only. The runner makes no call on it itself.
   */
  private final Provider<? extends LoyaltyServiceHelper> loyaltyProvider;
  /**
   * Supplies the event loader that the runner registers with its scope and reloads after a message
   * that produced a conversation.
   */
  private final Provider<? extends RolodexEventLoader> eventLoaderProvider;
  /**
   * Forwarded to the base runner only. The runner reads no feature flag itself.
   */
  private final Provider<? extends Features> featuresProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends Analytics> analyticsProvider;
  /**
   * Forwarded to the base runner. All of the runner's screen changes go through the inherited flow
   * field.
   */
  private final Provider<? extends Flow> flowProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends Res> resProvider;
  /**
   * The first of the two PhoneNumberHelper providers. Its value goes to the base runner, not to
   * the search.
   */
  private final Provider<? extends PhoneNumberHelper> phoneNumberHelperProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends RetrofitQueue> retrofitQueueProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends EmployeeManagement> employeeManagementProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends DirectoryPermissionChecker> directoryPermissionCheckerProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends AccountStatusSettings> accountStatusSettingsProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends OnboardingDiverter> onboardingDiverterProvider;
  /**
   * Forwarded to the base runner. The runner uses the inherited field to dismiss the save-customer
   * display whenever a customer is added to or removed from the sale.
   */
  private final Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends BillHistoryFlow> billHistoryFlowProvider;
  /**
   * Forwarded to the base runner. The runner also starts this flow for a customer chosen to save a
   * card and listens to its results for the whole scope.
   */
  private final Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends ViewCustomerConfiguration> viewCustomerConfigurationProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends InvoicesCustomerLoader> invoicesCustomerLoaderProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;
  /**
   * Forwarded to the base runner. The runner starts a merge from it with the loaded contact.
   */
  private final Provider<? extends MergeCustomersFlow> mergeCustomersFlowProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends AppointmentLinkingHandler> appointmentsLinkerProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends PosContainer> posContainerProvider;
  /**
   * Forwarded to the base runner. The runner opens its create screen from the search and listens
   * to its results for customers to add to the sale.
   */
  private final Provider<? extends UpdateCustomerFlow> updateCustomerFlowProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends AdjustPointsFlow> adjustPointsFlowProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends LoyaltySettings> loyaltySettingsProvider;
  /**
   * Forwarded to the base runner only, even though the runner itself reports that it does not
   * support profile attachments.
   */
  private final Provider<? extends ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends CameraHelper> cameraHelperProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider;
  /**
   * The second PhoneNumberHelper provider. The runner keeps its value to build a new customer from
   * a search term, and swapping this provider with phoneNumberHelperProvider would still compile.
   */
  private final Provider<? extends PhoneNumberHelper> searchPhoneNumberHelperProvider;
  /**
   * Forwarded to the base runner only.
   */
  private final Provider<? extends InvoicesCdpLogger> invoicesCdpLoggerProvider;

  /**
   * Only stores the providers and asks none of them for a value until get().
   */
  public AddCustomerToSaleRunner_Factory(Provider<? extends RolodexContactLoader> contactLoaderProvider,
      Provider<? extends RolodexRecentContactLoader> recentContactLoaderProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<? extends RolodexEventLoader> eventLoaderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<? extends RetrofitQueue> retrofitQueueProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<? extends AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends OnboardingDiverter> onboardingDiverterProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<? extends BillHistoryFlow> billHistoryFlowProvider,
      Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<? extends ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider,
      Provider<? extends ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<? extends InvoicesCustomerLoader> invoicesCustomerLoaderProvider,
      Provider<? extends ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<? extends MergeCustomersFlow> mergeCustomersFlowProvider,
      Provider<? extends AppointmentLinkingHandler> appointmentsLinkerProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<? extends UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<? extends AdjustPointsFlow> adjustPointsFlowProvider,
      Provider<? extends LoyaltySettings> loyaltySettingsProvider,
      Provider<? extends ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider,
      Provider<? extends CameraHelper> cameraHelperProvider,
      Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<? extends PhoneNumberHelper> searchPhoneNumberHelperProvider,
      Provider<? extends InvoicesCdpLogger> invoicesCdpLoggerProvider) {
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
    // Calls all thirty-four providers on every call, so each runner gets whatever each provider
    // returns at that moment. This factory keeps no runner between calls. The argument order must
    // follow newInstance()'s parameters.
    return newInstance(contactLoaderProvider.get(), recentContactLoaderProvider.get(), rolodexProvider.get(), loyaltyProvider.get(), eventLoaderProvider.get(), featuresProvider.get(), analyticsProvider.get(), flowProvider.get(), resProvider.get(), phoneNumberHelperProvider.get(), retrofitQueueProvider.get(), employeeManagementProvider.get(), employeePermissionEnforcerProvider.get(), directoryPermissionCheckerProvider.get(), accountStatusSettingsProvider.get(), onboardingDiverterProvider.get(), x2SellerScreenRunnerProvider.get(), billHistoryFlowProvider.get(), addCardOnFileFlowProvider.get(), manageCouponsAndRewardsFlowProvider.get(), viewCustomerConfigurationProvider.get(), invoicesCustomerLoaderProvider.get(), clientInvoiceServiceHelperProvider.get(), mergeCustomersFlowProvider.get(), appointmentsLinkerProvider.get(), posContainerProvider.get(), updateCustomerFlowProvider.get(), adjustPointsFlowProvider.get(), loyaltySettingsProvider.get(), profileAttachmentsVisibilityProvider.get(), cameraHelperProvider.get(), chooseCustomerFlowProvider.get(), searchPhoneNumberHelperProvider.get(), invoicesCdpLoggerProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point.
   */
  public static AddCustomerToSaleRunner_Factory create(Provider<? extends RolodexContactLoader> contactLoaderProvider,
      Provider<? extends RolodexRecentContactLoader> recentContactLoaderProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<? extends RolodexEventLoader> eventLoaderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<? extends RetrofitQueue> retrofitQueueProvider,
      Provider<? extends EmployeeManagement> employeeManagementProvider,
      Provider<? extends EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<? extends DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<? extends AccountStatusSettings> accountStatusSettingsProvider,
      Provider<? extends OnboardingDiverter> onboardingDiverterProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<? extends BillHistoryFlow> billHistoryFlowProvider,
      Provider<? extends AddCardOnFileFlow> addCardOnFileFlowProvider,
      Provider<? extends ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider,
      Provider<? extends ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<? extends InvoicesCustomerLoader> invoicesCustomerLoaderProvider,
      Provider<? extends ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<? extends MergeCustomersFlow> mergeCustomersFlowProvider,
      Provider<? extends AppointmentLinkingHandler> appointmentsLinkerProvider,
      Provider<? extends PosContainer> posContainerProvider,
      Provider<? extends UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<? extends AdjustPointsFlow> adjustPointsFlowProvider,
      Provider<? extends LoyaltySettings> loyaltySettingsProvider,
      Provider<? extends ProfileAttachmentsVisibility> profileAttachmentsVisibilityProvider,
      Provider<? extends CameraHelper> cameraHelperProvider,
      Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<? extends PhoneNumberHelper> searchPhoneNumberHelperProvider,
      Provider<? extends InvoicesCdpLogger> invoicesCdpLoggerProvider) {
    // The order of arguments matches the constructor's parameters one for one.
    return new AddCustomerToSaleRunner_Factory(contactLoaderProvider, recentContactLoaderProvider, rolodexProvider, loyaltyProvider, eventLoaderProvider, featuresProvider, analyticsProvider, flowProvider, resProvider, phoneNumberHelperProvider, retrofitQueueProvider, employeeManagementProvider, employeePermissionEnforcerProvider, directoryPermissionCheckerProvider, accountStatusSettingsProvider, onboardingDiverterProvider, x2SellerScreenRunnerProvider, billHistoryFlowProvider, addCardOnFileFlowProvider, manageCouponsAndRewardsFlowProvider, viewCustomerConfigurationProvider, invoicesCustomerLoaderProvider, clientInvoiceServiceHelperProvider, mergeCustomersFlowProvider, appointmentsLinkerProvider, posContainerProvider, updateCustomerFlowProvider, adjustPointsFlowProvider, loyaltySettingsProvider, profileAttachmentsVisibilityProvider, cameraHelperProvider, chooseCustomerFlowProvider, searchPhoneNumberHelperProvider, invoicesCdpLoggerProvider);
  }

  /**
   * The parameter order mirrors the runner's constructor, with phoneNumberHelper tenth and
   * searchPhoneNumberHelper thirty-third.
   */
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
    // All thirty-four values go straight to the runner's constructor in the same order.
    return new AddCustomerToSaleRunner(contactLoader, recentContactLoader, rolodex, loyalty, eventLoader, features, analytics, flow, res, phoneNumberHelper, retrofitQueue, employeeManagement, employeePermissionEnforcer, directoryPermissionChecker, accountStatusSettings, onboardingDiverter, x2SellerScreenRunner, billHistoryFlow, addCardOnFileFlow, manageCouponsAndRewardsFlow, viewCustomerConfiguration, invoicesCustomerLoader, clientInvoiceServiceHelper, mergeCustomersFlow, appointmentsLinker, posContainer, updateCustomerFlow, adjustPointsFlow, loyaltySettings, profileAttachmentsVisibility, cameraHelper, chooseCustomerFlow, searchPhoneNumberHelper, invoicesCdpLogger);
  }
}
