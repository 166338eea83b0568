/*
 * Builds the customer-profile coordinator from nineteen providers. The constructor, or create,
 * only stores the providers. Each call to get asks every provider for one value and passes the
 * values to newInstance, which calls the coordinator's constructor with the same arguments in the
 * same order. No instance is cached here, so every get call builds a new coordinator and fetches a
 * value again from every provider. Because all nineteen parameter types differ, a change to the
 * coordinator's constructor signature shows up as a compile error in newInstance instead of a
 * silent mix-up.
 */
package com.squareup.ui.crm.v2;

import com.squareup.analytics.Analytics;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.ViewCustomerConfiguration;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility;
import com.squareup.settings.server.Features;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewCustomerCoordinator_Factory implements Factory<ViewCustomerCoordinator> {
  /**
   * Supplies the coordinator's Runner. It is stored and fetched the same way as every other
   * provider; the factory gives it no special treatment.
   */
  private final Provider<ViewCustomerCoordinator.Runner> runnerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The field name says errorBar while the type is ErrorsBarPresenter; the name is only this
   * factory's label and has no effect on which binding is used.
   */
  private final Provider<ErrorsBarPresenter> errorBarPresenterProvider;

  /**
   * The section renderers below are each fetched once per get call and handed over unchanged; this
   * factory does not link them to each other.
   */
  private final Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider;

  private final Provider<CardOnFileViewDataRenderer> cardOnFileViewDataRendererProvider;

  private final Provider<NotesSectionDataRenderer> notesSectionDataRendererProvider;

  private final Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider;

  private final Provider<InvoicesSectionDataRenderer> invoicesSectionDataRendererProvider;

  private final Provider<BuyerSummaryDataRenderer> buyerSummaryDataRendererProvider;

  private final Provider<FrequentItemsSectionDataRenderer> frequentItemsSectionDataRendererProvider;

  /**
   * The field is named for an event notifier, and its type is the wrapper workflow's notifier
   * class.
   */
  private final Provider<ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider;

  private final Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider;

  private final Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider;

  /**
   * Stores all nineteen providers without calling any of them, so dependencies are resolved lazily
   * at the first get call, not when the factory is built.
   */
  public ViewCustomerCoordinator_Factory(
      Provider<ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<Device> deviceProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider,
      Provider<CardOnFileViewDataRenderer> cardOnFileViewDataRendererProvider,
      Provider<NotesSectionDataRenderer> notesSectionDataRendererProvider,
      Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<InvoicesSectionDataRenderer> invoicesSectionDataRendererProvider,
      Provider<BuyerSummaryDataRenderer> buyerSummaryDataRendererProvider,
      Provider<FrequentItemsSectionDataRenderer> frequentItemsSectionDataRendererProvider,
      Provider<ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider,
      Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider) {
    this.runnerProvider = runnerProvider;
    this.deviceProvider = deviceProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.personalInformationViewDataRendererProvider = personalInformationViewDataRendererProvider;
    this.cardOnFileViewDataRendererProvider = cardOnFileViewDataRendererProvider;
    this.notesSectionDataRendererProvider = notesSectionDataRendererProvider;
    this.viewCustomerConfigurationProvider = viewCustomerConfigurationProvider;
    this.invoicesSectionDataRendererProvider = invoicesSectionDataRendererProvider;
    this.buyerSummaryDataRendererProvider = buyerSummaryDataRendererProvider;
    this.frequentItemsSectionDataRendererProvider = frequentItemsSectionDataRendererProvider;
    this.viewCustomerEventNotifierProvider = viewCustomerEventNotifierProvider;
    this.directoryPermissionCheckerProvider = directoryPermissionCheckerProvider;
    this.messagesDashboardLauncherVisibilityProvider = messagesDashboardLauncherVisibilityProvider;
  }

  /**
   * Fetches the providers in declaration order, runner first and dashboard visibility last, then
   * builds the coordinator. If a provider throws, no coordinator is returned, and the providers
   * before it have already been asked for a value.
   */
  @Override
  public ViewCustomerCoordinator get() {
    return newInstance(runnerProvider.get(), deviceProvider.get(), customerManagementSettingsProvider.get(), resProvider.get(), featuresProvider.get(), clockProvider.get(), loyaltySettingsProvider.get(), analyticsProvider.get(), errorBarPresenterProvider.get(), personalInformationViewDataRendererProvider.get(), cardOnFileViewDataRendererProvider.get(), notesSectionDataRendererProvider.get(), viewCustomerConfigurationProvider.get(), invoicesSectionDataRendererProvider.get(), buyerSummaryDataRendererProvider.get(), frequentItemsSectionDataRendererProvider.get(), viewCustomerEventNotifierProvider.get(), directoryPermissionCheckerProvider.get(), messagesDashboardLauncherVisibilityProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same nineteen providers in the same
   * order.
   */
  public static ViewCustomerCoordinator_Factory create(
      Provider<ViewCustomerCoordinator.Runner> runnerProvider,
      Provider<Device> deviceProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<Clock> clockProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<PersonalInformationViewDataRenderer> personalInformationViewDataRendererProvider,
      Provider<CardOnFileViewDataRenderer> cardOnFileViewDataRendererProvider,
      Provider<NotesSectionDataRenderer> notesSectionDataRendererProvider,
      Provider<ViewCustomerConfiguration> viewCustomerConfigurationProvider,
      Provider<InvoicesSectionDataRenderer> invoicesSectionDataRendererProvider,
      Provider<BuyerSummaryDataRenderer> buyerSummaryDataRendererProvider,
      Provider<FrequentItemsSectionDataRenderer> frequentItemsSectionDataRendererProvider,
      Provider<ViewCustomerWrapperWorkflowEventNotifier> viewCustomerEventNotifierProvider,
      Provider<DirectoryPermissionChecker> directoryPermissionCheckerProvider,
      Provider<MessagesDashboardLauncherVisibility> messagesDashboardLauncherVisibilityProvider) {
    return new ViewCustomerCoordinator_Factory(runnerProvider, deviceProvider, customerManagementSettingsProvider, resProvider, featuresProvider, clockProvider, loyaltySettingsProvider, analyticsProvider, errorBarPresenterProvider, personalInformationViewDataRendererProvider, cardOnFileViewDataRendererProvider, notesSectionDataRendererProvider, viewCustomerConfigurationProvider, invoicesSectionDataRendererProvider, buyerSummaryDataRendererProvider, frequentItemsSectionDataRendererProvider, viewCustomerEventNotifierProvider, directoryPermissionCheckerProvider, messagesDashboardLauncherVisibilityProvider);
  }

  /**
   * Builds a coordinator directly from ready values, skipping the providers; get uses it, and
   * other code can too when it already holds the dependencies. Arguments go to the constructor
   * unchanged and in the same order.
   */
  public static ViewCustomerCoordinator newInstance(ViewCustomerCoordinator.Runner runner,
      Device device, CustomerManagementSettings customerManagementSettings, Res res,
      Features features, Clock clock, LoyaltySettings loyaltySettings, Analytics analytics,
      ErrorsBarPresenter errorBarPresenter,
      PersonalInformationViewDataRenderer personalInformationViewDataRenderer,
      CardOnFileViewDataRenderer cardOnFileViewDataRenderer,
      NotesSectionDataRenderer notesSectionDataRenderer,
      ViewCustomerConfiguration viewCustomerConfiguration,
      InvoicesSectionDataRenderer invoicesSectionDataRenderer,
      BuyerSummaryDataRenderer buyerSummaryDataRenderer,
      FrequentItemsSectionDataRenderer frequentItemsSectionDataRenderer,
      ViewCustomerWrapperWorkflowEventNotifier viewCustomerEventNotifier,
      DirectoryPermissionChecker directoryPermissionChecker,
      MessagesDashboardLauncherVisibility messagesDashboardLauncherVisibility) {
    return new ViewCustomerCoordinator(runner, device, customerManagementSettings, res, features, clock, loyaltySettings, analytics, errorBarPresenter, personalInformationViewDataRenderer, cardOnFileViewDataRenderer, notesSectionDataRenderer, viewCustomerConfiguration, invoicesSectionDataRenderer, buyerSummaryDataRenderer, frequentItemsSectionDataRenderer, viewCustomerEventNotifier, directoryPermissionChecker, messagesDashboardLauncherVisibility);
  }
}
