/*
 * Builds SelectMethodStateWorkflow objects for Dagger by holding one Provider for each constructor
 * dependency and resolving them only when asked. The constructor and create() just store the
 * fifteen providers, so no dependency is touched at wiring time. Each get() call asks every
 * provider for a value, in field order, and passes the results to newInstance(). newInstance()
 * calls the workflow constructor directly, so every get() returns a brand-new workflow and this
 * class never caches one. newInstance() can also be called on its own with values that are already
 * resolved, which skips the providers entirely.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissionworkflow.PermissionWorkflow1;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.UserInteraction;
import com.squareup.util.Device;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory also makes this a javax.inject Provider of the workflow, so it can
 * be passed wherever a Provider<SelectMethodStateWorkflow> is expected.
 */
public final class SelectMethodStateWorkflow_Factory implements Factory<SelectMethodStateWorkflow> {
  /**
   * Supplies the set-of-strings preference passed as the workflow's first constructor argument;
   * whether the same Preference object comes back on each get() depends on how that provider is
   * bound, not on this class.
   */
  private final Provider<Preference<Set<String>>> showModalListProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CheckoutInformationEventLogger>
      checkoutInformationEventLoggerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<PermissionWorkflow1> permissionWorkflowProvider;

  /**
   * The workflow receives a screen-data renderer built from this provider; in this package that
   * renderer's own factory wraps a SelectMethodWorkflowRenderer, so asking for one can pull in
   * that whole renderer dependency chain.
   */
  private final Provider<SelectMethodWorkflowScreenDataRenderer>
      screenDataRendererProvider;

  private final Provider<SelectMethodScreensFactory> selectMethodScreensFactoryProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * The field and its type both end in Provider, but get() unwraps only the outer javax.inject
   * Provider and hands the PayWithCashStateProvider object itself to the workflow as its last
   * argument.
   */
  private final Provider<PayWithCashStateProvider> payWithCashStateProvider;

  public SelectMethodStateWorkflow_Factory(
      Provider<Preference<Set<String>>> showModalListProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<PermissionWorkflow1> permissionWorkflowProvider,
      Provider<SelectMethodWorkflowScreenDataRenderer> screenDataRendererProvider,
      Provider<SelectMethodScreensFactory> selectMethodScreensFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider) {
    // Only references are stored and no provider is invoked, so a dependency with costly or
    // ordered setup is not created until the first get().
    this.showModalListProvider = showModalListProvider;
    this.analyticsProvider = analyticsProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.screenDataRendererProvider = screenDataRendererProvider;
    this.selectMethodScreensFactoryProvider = selectMethodScreensFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.payWithCashStateProvider = payWithCashStateProvider;
  }

  @Override
  public SelectMethodStateWorkflow get() {
    // Resolves all fifteen providers in one pass; if any provider throws, the exception escapes
    // get() and no workflow is returned, while values already obtained from earlier providers are
    // simply dropped.
    return newInstance(
        showModalListProvider.get(),
        analyticsProvider.get(),
        checkoutInformationEventLoggerProvider.get(),
        connectivityMonitorProvider.get(),
        deviceProvider.get(),
        featuresProvider.get(),
        offlineModeMonitorProvider.get(),
        permissionWorkflowProvider.get(),
        screenDataRendererProvider.get(),
        selectMethodScreensFactoryProvider.get(),
        settingsProvider.get(),
        userInteractionProvider.get(),
        employeeManagementProvider.get(),
        tutorialCoreProvider.get(),
        payWithCashStateProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same providers in the same order and adds
   * no checks of its own.
   */
  public static SelectMethodStateWorkflow_Factory create(
      Provider<Preference<Set<String>>> showModalListProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<PermissionWorkflow1> permissionWorkflowProvider,
      Provider<SelectMethodWorkflowScreenDataRenderer> screenDataRendererProvider,
      Provider<SelectMethodScreensFactory> selectMethodScreensFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider) {
    return new SelectMethodStateWorkflow_Factory(showModalListProvider, analyticsProvider, checkoutInformationEventLoggerProvider, connectivityMonitorProvider, deviceProvider, featuresProvider, offlineModeMonitorProvider, permissionWorkflowProvider, screenDataRendererProvider, selectMethodScreensFactoryProvider, settingsProvider, userInteractionProvider, employeeManagementProvider, tutorialCoreProvider, payWithCashStateProvider);
  }

  /**
   * Builds the workflow from values that are already resolved, so a caller holding plain objects,
   * such as a test, needs no Provider wrappers; each call returns a new workflow.
   */
  public static SelectMethodStateWorkflow newInstance(
      Preference<Set<String>> showModalList,
      Analytics analytics,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      ConnectivityMonitor connectivityMonitor,
      Device device,
      Features features,
      OfflineModeMonitor offlineModeMonitor,
      PermissionWorkflow1 permissionWorkflow,
      SelectMethodWorkflowScreenDataRenderer screenDataRenderer,
      SelectMethodScreensFactory selectMethodScreensFactory,
      AccountStatusSettings settings,
      UserInteraction userInteraction,
      EmployeeManagement employeeManagement,
      TutorialCore tutorialCore,
      PayWithCashStateProvider payWithCashStateProvider) {
    // The argument order here must follow the SelectMethodStateWorkflow constructor's parameter
    // order exactly, and get() relies on this method for that mapping.
    return new SelectMethodStateWorkflow(showModalList, analytics, checkoutInformationEventLogger, connectivityMonitor, device, features, offlineModeMonitor, permissionWorkflow, screenDataRenderer, selectMethodScreensFactory, settings, userInteraction, employeeManagement, tutorialCore, payWithCashStateProvider);
  }
}
