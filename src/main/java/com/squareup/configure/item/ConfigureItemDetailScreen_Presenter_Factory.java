/*
 * Builds ConfigureItemDetailScreen.Presenter instances by holding one javax.inject.Provider per
 * presenter dependency. get() resolves the providers and passes the values to newInstance, which
 * calls the Presenter constructor in the same positional order. create() is a static route to the
 * constructor with the same argument list. Apart from the providers the factory keeps no state, so
 * each get() builds a new Presenter from whatever the providers return at that moment. The Locale
 * dependency is the exception: it is passed on as a Provider, not as a resolved value.
 */
package com.squareup.configure.item;

import com.squareup.analytics.Analytics;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.configure.item.resource.ConfigureItemResourceHelper;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.prices.analytics.TaxEditAnalytics;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.resource.selection.ResourceAvailabilityFetcher;
import com.squareup.resource.selection.SelectedResourceFetcher;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.scales.ScaleTracker;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so this object can be used wherever a
 * Provider of the presenter is expected.
 */
public final class ConfigureItemDetailScreen_Presenter_Factory implements Factory<ConfigureItemDetailScreen.Presenter> {
  /**
   * The thirty provider fields are set once in the constructor and never reassigned. Their order
   * matches the constructor, create, get and newInstance argument lists, which keeps those lists
   * easy to compare when a dependency is added or removed.
   */
  private final Provider<ConfigureItemNavigator> navigatorProvider;

  private final Provider<ConfigureItemScopeRunner> scopeRunnerProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  /**
   * get() never calls localeProvider.get(). The Provider itself reaches the presenter, which can
   * ask for the Locale whenever it needs it rather than receive one fixed value.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<ConfigureItemHost> hostProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<NohoDurationPickerRunner> durationPickerRunnerProvider;

  private final Provider<ConfigureItemDetailScreen.ItemAmountValidator> itemAmountValidatorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<ConfigureItemResourceHelper> resourceHelperProvider;

  private final Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider;

  private final Provider<SelectedResourceFetcher> selectedResourceFetcherProvider;

  private final Provider<ScaleTracker> scaleTrackerProvider;

  private final Provider<IntermissionHelper> intermissionHelperProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider;

  private final Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider;

  private final Provider<TaxEditAnalytics> taxEditAnalyticsProvider;

  /**
   * Last in every list; a new dependency placed here must take the same last position in the
   * constructor, create, get, newInstance and the Presenter constructor.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Stores the providers without calling them or checking for null. Nothing is resolved until
   * get(), so a null provider other than localeProvider fails only when get() calls it.
   */
  public ConfigureItemDetailScreen_Presenter_Factory(
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<MarinActionBar> actionBarProvider, Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ConfigureItemHost> hostProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<ConfigureItemDetailScreen.ItemAmountValidator> itemAmountValidatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Cogs> cogsProvider, Provider<ConfigureItemResourceHelper> resourceHelperProvider,
      Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider,
      Provider<SelectedResourceFetcher> selectedResourceFetcherProvider,
      Provider<ScaleTracker> scaleTrackerProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider,
      Provider<TaxEditAnalytics> taxEditAnalyticsProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    // Assignments follow the parameter order one to one. Each field's Provider type is distinct,
    // so mixing two of them up would not compile.
    this.navigatorProvider = navigatorProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.actionBarProvider = actionBarProvider;
    this.currencyProvider = currencyProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.analyticsProvider = analyticsProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.hostProvider = hostProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.durationPickerRunnerProvider = durationPickerRunnerProvider;
    this.itemAmountValidatorProvider = itemAmountValidatorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.cogsProvider = cogsProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.resourceAvailabilityFetcherProvider = resourceAvailabilityFetcherProvider;
    this.selectedResourceFetcherProvider = selectedResourceFetcherProvider;
    this.scaleTrackerProvider = scaleTrackerProvider;
    this.intermissionHelperProvider = intermissionHelperProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.configureItemScreenEventNotifierProvider = configureItemScreenEventNotifierProvider;
    this.rxPricingEngineServiceWrapperProvider = rxPricingEngineServiceWrapperProvider;
    this.taxEditAnalyticsProvider = taxEditAnalyticsProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  /**
   * Resolves twenty-nine providers, one get() each, and passes the Locale provider unresolved.
   * Each call builds a separate Presenter, while whether the dependencies themselves are shared
   * depends on how each binding is scoped.
   */
  @Override
  public ConfigureItemDetailScreen.Presenter get() {
    // Java evaluates these arguments left to right, so a provider that throws stops construction
    // before any later provider is called.
    return newInstance(navigatorProvider.get(), scopeRunnerProvider.get(), actionBarProvider.get(),
        currencyProvider.get(), perUnitFormatterProvider.get(), localeProvider, resProvider.get(),
        employeePermissionEnforcerProvider.get(), analyticsProvider.get(),
        containerConfigProvider.get(), featuresProvider.get(), accountStatusSettingsProvider.get(),
        hostProvider.get(), barcodeScannerTrackerProvider.get(), durationFormatterProvider.get(),
        durationPickerRunnerProvider.get(), itemAmountValidatorProvider.get(),
        connectivityMonitorProvider.get(), catalogIntegrationControllerProvider.get(),
        cogsProvider.get(), resourceHelperProvider.get(),
        resourceAvailabilityFetcherProvider.get(), selectedResourceFetcherProvider.get(),
        scaleTrackerProvider.get(), intermissionHelperProvider.get(),
        employeeManagementProvider.get(), configureItemScreenEventNotifierProvider.get(),
        rxPricingEngineServiceWrapperProvider.get(), taxEditAnalyticsProvider.get(),
        computationSchedulerProvider.get());
  }

  /**
   * Static entry point with the same arguments as the constructor. It adds no logic, so either can
   * be used to get a factory.
   */
  public static ConfigureItemDetailScreen_Presenter_Factory create(
      Provider<ConfigureItemNavigator> navigatorProvider,
      Provider<ConfigureItemScopeRunner> scopeRunnerProvider,
      Provider<MarinActionBar> actionBarProvider, Provider<CurrencyCode> currencyProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ConfigureItemHost> hostProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<NohoDurationPickerRunner> durationPickerRunnerProvider,
      Provider<ConfigureItemDetailScreen.ItemAmountValidator> itemAmountValidatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Cogs> cogsProvider, Provider<ConfigureItemResourceHelper> resourceHelperProvider,
      Provider<ResourceAvailabilityFetcher> resourceAvailabilityFetcherProvider,
      Provider<SelectedResourceFetcher> selectedResourceFetcherProvider,
      Provider<ScaleTracker> scaleTrackerProvider,
      Provider<IntermissionHelper> intermissionHelperProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<ConfigureItemScreenEventNotifier> configureItemScreenEventNotifierProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider,
      Provider<TaxEditAnalytics> taxEditAnalyticsProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    // Arguments go to the constructor in exactly the order received.
    return new ConfigureItemDetailScreen_Presenter_Factory(navigatorProvider, scopeRunnerProvider,
        actionBarProvider, currencyProvider, perUnitFormatterProvider, localeProvider, resProvider,
        employeePermissionEnforcerProvider, analyticsProvider, containerConfigProvider,
        featuresProvider, accountStatusSettingsProvider, hostProvider,
        barcodeScannerTrackerProvider, durationFormatterProvider, durationPickerRunnerProvider,
        itemAmountValidatorProvider, connectivityMonitorProvider,
        catalogIntegrationControllerProvider, cogsProvider, resourceHelperProvider,
        resourceAvailabilityFetcherProvider, selectedResourceFetcherProvider, scaleTrackerProvider,
        intermissionHelperProvider, employeeManagementProvider,
        configureItemScreenEventNotifierProvider, rxPricingEngineServiceWrapperProvider,
        taxEditAnalyticsProvider, computationSchedulerProvider);
  }

  /**
   * Builds a Presenter from values already resolved, with the Locale provider as the only Provider
   * argument. get() delegates here, and other code can call it directly with its own instances.
   */
  public static ConfigureItemDetailScreen.Presenter newInstance(ConfigureItemNavigator navigator,
      ConfigureItemScopeRunner scopeRunner, MarinActionBar actionBar, CurrencyCode currency,
      PerUnitFormatter perUnitFormatter, Provider<Locale> localeProvider, Res res,
      EmployeePermissionEnforcer employeePermissionEnforcer, Analytics analytics,
      RootContainerConfiguration containerConfig, Features features,
      AccountStatusSettings accountStatusSettings, ConfigureItemHost host,
      BarcodeScannerTracker barcodeScannerTracker, DurationFormatter durationFormatter,
      NohoDurationPickerRunner durationPickerRunner,
      ConfigureItemDetailScreen.ItemAmountValidator itemAmountValidator,
      ConnectivityMonitor connectivityMonitor,
      CatalogIntegrationController catalogIntegrationController, Cogs cogs,
      ConfigureItemResourceHelper resourceHelper,
      ResourceAvailabilityFetcher resourceAvailabilityFetcher,
      SelectedResourceFetcher selectedResourceFetcher, ScaleTracker scaleTracker,
      IntermissionHelper intermissionHelper, EmployeeManagement employeeManagement,
      ConfigureItemScreenEventNotifier configureItemScreenEventNotifier,
      RxPricingEngineServiceWrapper rxPricingEngineServiceWrapper, TaxEditAnalytics taxEditAnalytics,
      Scheduler computationScheduler) {
    // Arguments are passed by position to the Presenter constructor, so this list and that
    // constructor must change together. The Locale provider is handed on exactly as received.
    return new ConfigureItemDetailScreen.Presenter(navigator, scopeRunner, actionBar, currency, perUnitFormatter,
        localeProvider, res, employeePermissionEnforcer, analytics, containerConfig, features,
        accountStatusSettings, host, barcodeScannerTracker, durationFormatter, durationPickerRunner,
        itemAmountValidator, connectivityMonitor, catalogIntegrationController, cogs,
        resourceHelper, resourceAvailabilityFetcher, selectedResourceFetcher, scaleTracker,
        intermissionHelper, employeeManagement, configureItemScreenEventNotifier,
        rxPricingEngineServiceWrapper, taxEditAnalytics, computationScheduler);
  }
}
