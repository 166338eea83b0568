/*
 * Dagger factory for RealCheckoutWorkflowRunner. It holds five providers: the checkout workflow,
 * the payment view factory, the checkout scope parent, the payment processing event sink and the
 * POS container. On each get() it resolves all five in that order and passes them to newInstance,
 * which calls the runner's constructor. No instance is kept, so every get() builds a fresh runner
 * and asks every provider again.
 */
package com.squareup.checkoutflow.workflowrunner;

import com.squareup.checkoutflow.CheckoutWorkflow;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.tenderpayment.PaymentViewFactory;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCheckoutWorkflowRunner_Factory implements Factory<RealCheckoutWorkflowRunner> {
  private final Provider<CheckoutWorkflow> checkoutWorkflowProvider;

  private final Provider<PaymentViewFactory> paymentViewFactoryProvider;

  /**
   * The value type is the nested CheckoutWorkflowRunner.CheckoutScopeParentProvider. The runner
   * constructor receives that type, not a Provider of it.
   */
  private final Provider<CheckoutWorkflowRunner.CheckoutScopeParentProvider> checkoutScopeParentProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<PosContainer> containerProvider;

  public RealCheckoutWorkflowRunner_Factory(Provider<CheckoutWorkflow> checkoutWorkflowProvider,
      Provider<PaymentViewFactory> paymentViewFactoryProvider,
      Provider<CheckoutWorkflowRunner.CheckoutScopeParentProvider> checkoutScopeParentProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<PosContainer> containerProvider) {
    this.checkoutWorkflowProvider = checkoutWorkflowProvider;
    this.paymentViewFactoryProvider = paymentViewFactoryProvider;
    this.checkoutScopeParentProvider = checkoutScopeParentProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public RealCheckoutWorkflowRunner get() {
    // The argument order must match newInstance and the RealCheckoutWorkflowRunner constructor.
    // Several parameters are distinct types, but a swap between two of the same type would compile
    // silently.
    return newInstance(checkoutWorkflowProvider.get(), paymentViewFactoryProvider.get(), checkoutScopeParentProvider.get(), paymentProcessingEventSinkProvider.get(), containerProvider.get());
  }

  /**
   * create only records the providers. None of them is called until get() runs.
   */
  public static RealCheckoutWorkflowRunner_Factory create(
      Provider<CheckoutWorkflow> checkoutWorkflowProvider,
      Provider<PaymentViewFactory> paymentViewFactoryProvider,
      Provider<CheckoutWorkflowRunner.CheckoutScopeParentProvider> checkoutScopeParentProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<PosContainer> containerProvider) {
    return new RealCheckoutWorkflowRunner_Factory(checkoutWorkflowProvider, paymentViewFactoryProvider, checkoutScopeParentProvider, paymentProcessingEventSinkProvider, containerProvider);
  }

  /**
   * newInstance lets callers build a runner from already resolved values, skipping the providers
   * entirely.
   */
  public static RealCheckoutWorkflowRunner newInstance(CheckoutWorkflow checkoutWorkflow,
      PaymentViewFactory paymentViewFactory,
      CheckoutWorkflowRunner.CheckoutScopeParentProvider checkoutScopeParent,
      PaymentProcessingEventSink paymentProcessingEventSink, PosContainer container) {
    return new RealCheckoutWorkflowRunner(checkoutWorkflow, paymentViewFactory, checkoutScopeParent, paymentProcessingEventSink, container);
  }
}
