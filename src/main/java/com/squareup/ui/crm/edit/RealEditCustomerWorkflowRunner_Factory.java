/*
 * Builds RealEditCustomerWorkflowRunner objects by resolving a view factory, an edit-customer
 * workflow, a PosContainer and a RolodexGroupLoader from stored providers. get() fetches all four
 * on each call and passes them through newInstance() to the runner's constructor. create() only
 * captures the providers, so nothing is resolved until get() is called.
 */
package com.squareup.ui.crm.edit;

import com.squareup.crm.RolodexGroupLoader;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditCustomerWorkflowRunner_Factory
    implements Factory<RealEditCustomerWorkflowRunner> {
  /**
   * Typed to EditCustomerViewFactory and EditCustomerWorkflow, not to the Real classes built by
   * the sibling factories, so whatever object the graph binds to those types is what the runner
   * receives.
   */
  private final Provider<EditCustomerViewFactory> viewFactoryProvider;

  private final Provider<EditCustomerWorkflow> editCustomerWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  public RealEditCustomerWorkflowRunner_Factory(
      Provider<EditCustomerViewFactory> viewFactoryProvider,
      Provider<EditCustomerWorkflow> editCustomerWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.editCustomerWorkflowProvider = editCustomerWorkflowProvider;
    this.containerProvider = containerProvider;
    this.groupLoaderProvider = groupLoaderProvider;
  }

  @Override
  public RealEditCustomerWorkflowRunner get() {
    // A new runner is created on every call, and the four providers are resolved left to right in
    // parameter order.
    return newInstance(
        viewFactoryProvider.get(),
        editCustomerWorkflowProvider.get(),
        containerProvider.get(),
        groupLoaderProvider.get());
  }

  public static RealEditCustomerWorkflowRunner_Factory create(
      Provider<EditCustomerViewFactory> viewFactoryProvider,
      Provider<EditCustomerWorkflow> editCustomerWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider) {
    return new RealEditCustomerWorkflowRunner_Factory(
        viewFactoryProvider,
        editCustomerWorkflowProvider,
        containerProvider,
        groupLoaderProvider);
  }

  public static RealEditCustomerWorkflowRunner newInstance(
      EditCustomerViewFactory viewFactory,
      EditCustomerWorkflow editCustomerWorkflow,
      PosContainer container,
      RolodexGroupLoader groupLoader) {
    return new RealEditCustomerWorkflowRunner(
        viewFactory, editCustomerWorkflow, container, groupLoader);
  }
}
