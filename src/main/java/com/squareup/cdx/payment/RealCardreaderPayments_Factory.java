/*
 * Dagger factory for RealCardreaderPayments, which needs the card readers, a PaymentWorkflow, a
 * Kotlin CoroutineContext and a SwipeBus. create stores the providers, and get() resolves them in
 * that order and forwards them to newInstance, which calls the constructor.
 */
package com.squareup.cdx.payment;

import com.squareup.cardreaders.Cardreaders;
import com.squareup.wavpool.swipe.SwipeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unchecked")
public final class RealCardreaderPayments_Factory implements Factory<RealCardreaderPayments> {
  private final Provider<Cardreaders> cardreadersProvider;
  private final Provider<PaymentWorkflow> paymentWorkflowProvider;
  /**
   * Supplies the coroutine context that the payments object is built with; it comes from whatever
   * binding the graph has for CoroutineContext and is resolved again on each get().
   */
  private final Provider<CoroutineContext> contextProvider;
  private final Provider<SwipeBus> swipeBusProvider;

  public RealCardreaderPayments_Factory(
      Provider<Cardreaders> cardreadersProvider,
      Provider<PaymentWorkflow> paymentWorkflowProvider,
      Provider<CoroutineContext> contextProvider,
      Provider<SwipeBus> swipeBusProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.paymentWorkflowProvider = paymentWorkflowProvider;
    this.contextProvider = contextProvider;
    this.swipeBusProvider = swipeBusProvider;
  }

  /**
   * Each call resolves all four providers afresh; nothing is cached in this factory.
   */
  @Override
  public RealCardreaderPayments get() {
    return newInstance(
        cardreadersProvider.get(),
        paymentWorkflowProvider.get(),
        contextProvider.get(),
        swipeBusProvider.get());
  }

  public static RealCardreaderPayments_Factory create(
      Provider<Cardreaders> cardreadersProvider,
      Provider<PaymentWorkflow> paymentWorkflowProvider,
      Provider<CoroutineContext> contextProvider,
      Provider<SwipeBus> swipeBusProvider) {
    return new RealCardreaderPayments_Factory(cardreadersProvider, paymentWorkflowProvider, contextProvider, swipeBusProvider);
  }

  /**
   * Parameter order matches the RealCardreaderPayments constructor, so any change to that
   * constructor must be mirrored here, in get() and in create.
   */
  public static RealCardreaderPayments newInstance(
      Cardreaders cardreaders,
      PaymentWorkflow paymentWorkflow,
      CoroutineContext context,
      SwipeBus swipeBus) {
    return new RealCardreaderPayments(cardreaders, paymentWorkflow, context, swipeBus);
  }
}
