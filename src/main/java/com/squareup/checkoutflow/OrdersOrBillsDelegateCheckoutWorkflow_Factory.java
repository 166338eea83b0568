/*
 * Builds OrdersOrBillsDelegateCheckoutWorkflow for injection from three providers: the bills
 * checkout workflow, the order fallback error notifier and the order payment runner workflow. Each
 * get() asks every provider once, in that order, and newInstance hands the three results to the
 * constructor in the same positions.
 */
package com.squareup.checkoutflow;

import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier;
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new OrdersOrBillsDelegateCheckoutWorkflow.
 */
public final class OrdersOrBillsDelegateCheckoutWorkflow_Factory implements Factory<OrdersOrBillsDelegateCheckoutWorkflow> {
  /**
   * arg0 to arg2 match the constructor's parameters by position, so they must keep the order
   * newInstance passes them in.
   */
  private final Provider<BillsCheckoutWorkflow> arg0Provider;
  private final Provider<OrderFallbackErrorNotifier> arg1Provider;
  private final Provider<OrderPaymentRunnerWorkflow> arg2Provider;

  public OrdersOrBillsDelegateCheckoutWorkflow_Factory(Provider<BillsCheckoutWorkflow> arg0Provider,
      Provider<OrderFallbackErrorNotifier> arg1Provider,
      Provider<OrderPaymentRunnerWorkflow> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public OrdersOrBillsDelegateCheckoutWorkflow get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  /**
   * Only stores the providers; nothing is provided until get().
   */
  public static OrdersOrBillsDelegateCheckoutWorkflow_Factory create(Provider<BillsCheckoutWorkflow> arg0Provider,
      Provider<OrderFallbackErrorNotifier> arg1Provider,
      Provider<OrderPaymentRunnerWorkflow> arg2Provider) {
    return new OrdersOrBillsDelegateCheckoutWorkflow_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static OrdersOrBillsDelegateCheckoutWorkflow newInstance(BillsCheckoutWorkflow arg0,
      OrderFallbackErrorNotifier arg1,
      OrderPaymentRunnerWorkflow arg2) {
    return new OrdersOrBillsDelegateCheckoutWorkflow(arg0, arg1, arg2);
  }
}
