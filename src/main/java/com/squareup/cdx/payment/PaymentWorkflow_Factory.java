/*
 * Dagger factory for PaymentWorkflow. create wraps four providers, and get() resolves each one and
 * passes the values through newInstance to the PaymentWorkflow constructor. Every get() call
 * resolves the providers again, so any sharing of instances depends on how they are scoped.
 */
package com.squareup.cdx.payment;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.StateLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PaymentWorkflow_Factory implements Factory<PaymentWorkflow> {
  private final Provider<CardreaderPaymentWorkflowFactory> childWorkflowFactoryProvider;
  private final Provider<Cardreaders> cardreadersProvider;
  /**
   * Typed as a provider of some V2InPaymentState subtype, so the graph can bind a concrete
   * implementation here; get() still passes it on as plain V2InPaymentState.
   */
  private final Provider<? extends V2InPaymentState> v2PaymentStateProvider;
  private final Provider<StateLoggerFactory> loggerFactoryProvider;

  public PaymentWorkflow_Factory(
      Provider<CardreaderPaymentWorkflowFactory> childWorkflowFactoryProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<? extends V2InPaymentState> v2PaymentStateProvider,
      Provider<StateLoggerFactory> loggerFactoryProvider) {
    this.childWorkflowFactoryProvider = childWorkflowFactoryProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.v2PaymentStateProvider = v2PaymentStateProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * Providers are resolved in constructor order; the fourth value becomes the workflow's logger
   * factory.
   */
  @Override
  public PaymentWorkflow get() {
    return newInstance(
        childWorkflowFactoryProvider.get(),
        cardreadersProvider.get(),
        v2PaymentStateProvider.get(),
        loggerFactoryProvider.get());
  }

  public static PaymentWorkflow_Factory create(
      Provider<CardreaderPaymentWorkflowFactory> childWorkflowFactoryProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<? extends V2InPaymentState> v2PaymentStateProvider,
      Provider<StateLoggerFactory> loggerFactoryProvider) {
    return new PaymentWorkflow_Factory(childWorkflowFactoryProvider, cardreadersProvider, v2PaymentStateProvider, loggerFactoryProvider);
  }

  /**
   * Used by get() and also directly by callers that already hold the four values and need no
   * providers.
   */
  public static PaymentWorkflow newInstance(
      CardreaderPaymentWorkflowFactory childWorkflowFactory,
      Cardreaders cardreaders,
      V2InPaymentState v2PaymentState,
      StateLoggerFactory loggerFactory) {
    return new PaymentWorkflow(childWorkflowFactory, cardreaders, v2PaymentState, loggerFactory);
  }
}
