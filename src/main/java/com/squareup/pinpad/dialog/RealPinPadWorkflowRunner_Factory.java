/*
 * Dagger factory that builds a RealPinPadWorkflowRunner from three providers. create() only stores
 * the providers and resolves nothing. Each get() call pulls a workflow, view factory and container
 * from them and hands the three to newInstance, which calls the constructor directly.
 */
package com.squareup.pinpad.dialog;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPinPadWorkflowRunner_Factory
    implements Factory<RealPinPadWorkflowRunner> {
  private final Provider<PinPadWorkflow> workflowProvider;

  private final Provider<PinPadViewFactory> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  public RealPinPadWorkflowRunner_Factory(
      Provider<PinPadWorkflow> workflowProvider,
      Provider<PinPadViewFactory> viewFactoryProvider,
      Provider<PosContainer> containerProvider) {
    this.workflowProvider = workflowProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public RealPinPadWorkflowRunner get() {
    return newInstance(
        workflowProvider.get(),
        viewFactoryProvider.get(),
        containerProvider.get());
  }

  public static RealPinPadWorkflowRunner_Factory create(
      Provider<PinPadWorkflow> workflowProvider,
      Provider<PinPadViewFactory> viewFactoryProvider,
      Provider<PosContainer> containerProvider) {
    return new RealPinPadWorkflowRunner_Factory(workflowProvider, viewFactoryProvider, containerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the runner without going
   * through providers.
   */
  public static RealPinPadWorkflowRunner newInstance(PinPadWorkflow workflow,
      PinPadViewFactory viewFactory, PosContainer container) {
    return new RealPinPadWorkflowRunner(workflow, viewFactory, container);
  }
}
