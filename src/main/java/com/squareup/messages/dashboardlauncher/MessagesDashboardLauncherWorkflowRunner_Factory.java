/*
 * Supplies MessagesDashboardLauncherWorkflowRunner instances to Dagger. The constructor stores
 * three providers, for the workflow, the PosContainer and the view factory. get() resolves each of
 * them and passes the results to newInstance, which callers can also use directly when they
 * already hold the dependencies.
 */
package com.squareup.messages.dashboardlauncher;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesDashboardLauncherWorkflowRunner_Factory implements Factory<MessagesDashboardLauncherWorkflowRunner> {
  private final Provider<MessagesDashboardLauncherWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<MessagesDashboardLauncherViewFactory> viewFactoryProvider;

  public MessagesDashboardLauncherWorkflowRunner_Factory(
      Provider<MessagesDashboardLauncherWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<MessagesDashboardLauncherViewFactory> viewFactoryProvider) {
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public MessagesDashboardLauncherWorkflowRunner get() {
    // Providers are resolved in constructor-argument order (workflow, then container, then view
    // factory), and a new runner is built on every call.
    return newInstance(workflowProvider.get(), containerProvider.get(), viewFactoryProvider.get());
  }

  public static MessagesDashboardLauncherWorkflowRunner_Factory create(
      Provider<MessagesDashboardLauncherWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<MessagesDashboardLauncherViewFactory> viewFactoryProvider) {
    return new MessagesDashboardLauncherWorkflowRunner_Factory(workflowProvider, containerProvider, viewFactoryProvider);
  }

  /**
   * Skips the providers entirely and takes already-resolved dependencies in the same order as the
   * runner's constructor.
   */
  public static MessagesDashboardLauncherWorkflowRunner newInstance(
      MessagesDashboardLauncherWorkflow workflow, PosContainer container,
      MessagesDashboardLauncherViewFactory viewFactory) {
    return new MessagesDashboardLauncherWorkflowRunner(workflow, container, viewFactory);
  }
}
