/*
 * Builds RealBuyerCheckoutWorkflow from eight providers: child workflows for the buyer cart,
 * payment prompt, tip, card reading and order permission, plus an offline mode monitor, analytics
 * and a status bar worker. The constructor and create only store the providers. get resolves all
 * eight at call time and passes them to newInstance, which calls the workflow constructor; callers
 * that already hold the objects can use newInstance directly. BuyerCartWorkflow and
 * PaymentPromptWorkflow are the same types the two factories above build, so the providers
 * supplied for them decide which instances this workflow receives.
 */
package com.squareup.checkoutflow.core.buyercheckout;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow;
import com.squareup.checkoutflow.core.tip.TipWorkflow;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow;
import com.squareup.statusbar.workers.HideStatusBarWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBuyerCheckoutWorkflow_Factory implements Factory<RealBuyerCheckoutWorkflow> {
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HideStatusBarWorker> hideStatusBarWorkerProvider;

  /**
   * Named permissionWorkflow rather than after its type. It is passed to the constructor fourth,
   * after the status bar worker and before the cart workflow.
   */
  private final Provider<OrderPermissionWorkflow> permissionWorkflowProvider;

  private final Provider<BuyerCartWorkflow> buyerCartWorkflowProvider;

  private final Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider;

  private final Provider<TipWorkflow> tipWorkflowProvider;

  private final Provider<ReadCardWorkflow> readCardWorkflowProvider;

  public RealBuyerCheckoutWorkflow_Factory(Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<OrderPermissionWorkflow> permissionWorkflowProvider,
      Provider<BuyerCartWorkflow> buyerCartWorkflowProvider,
      Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<ReadCardWorkflow> readCardWorkflowProvider) {
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.hideStatusBarWorkerProvider = hideStatusBarWorkerProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.buyerCartWorkflowProvider = buyerCartWorkflowProvider;
    this.paymentPromptWorkflowProvider = paymentPromptWorkflowProvider;
    this.tipWorkflowProvider = tipWorkflowProvider;
    this.readCardWorkflowProvider = readCardWorkflowProvider;
  }

  @Override
  public RealBuyerCheckoutWorkflow get() {
    // Every child workflow is obtained at the moment this parent is built, in argument order. A
    // provider that throws stops construction before the later providers are called.
    return newInstance(offlineModeMonitorProvider.get(), analyticsProvider.get(), hideStatusBarWorkerProvider.get(), permissionWorkflowProvider.get(), buyerCartWorkflowProvider.get(), paymentPromptWorkflowProvider.get(), tipWorkflowProvider.get(), readCardWorkflowProvider.get());
  }

  public static RealBuyerCheckoutWorkflow_Factory create(
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<HideStatusBarWorker> hideStatusBarWorkerProvider,
      Provider<OrderPermissionWorkflow> permissionWorkflowProvider,
      Provider<BuyerCartWorkflow> buyerCartWorkflowProvider,
      Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<ReadCardWorkflow> readCardWorkflowProvider) {
    return new RealBuyerCheckoutWorkflow_Factory(offlineModeMonitorProvider, analyticsProvider, hideStatusBarWorkerProvider, permissionWorkflowProvider, buyerCartWorkflowProvider, paymentPromptWorkflowProvider, tipWorkflowProvider, readCardWorkflowProvider);
  }

  /**
   * Parameter order matches the constructor. Adding a child workflow means updating this
   * signature, get, create, the constructor and a new field together.
   */
  public static RealBuyerCheckoutWorkflow newInstance(OfflineModeMonitor offlineModeMonitor,
      Analytics analytics, HideStatusBarWorker hideStatusBarWorker,
      OrderPermissionWorkflow permissionWorkflow, BuyerCartWorkflow buyerCartWorkflow,
      PaymentPromptWorkflow paymentPromptWorkflow, TipWorkflow tipWorkflow,
      ReadCardWorkflow readCardWorkflow) {
    return new RealBuyerCheckoutWorkflow(offlineModeMonitor, analytics, hideStatusBarWorker, permissionWorkflow, buyerCartWorkflow, paymentPromptWorkflow, tipWorkflow, readCardWorkflow);
  }
}
