/*
 * Builds RealBuyerFlowStarter instances for Dagger from eight providers. The constructor and
 * create only store them. get() resolves seven of the providers at once, wraps the Flow provider
 * with DoubleCheck.lazy, and passes everything to newInstance, which calls the
 * RealBuyerFlowStarter constructor. The Flow is therefore not requested until the starter first
 * calls get() on its Lazy, and each starter has its own Lazy that holds at most one Flow.
 */
package com.squareup.ui.buyer;

import com.squareup.api.ApiTransactionController;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.ui.buyer.emoney.BillEmoneyAddTenderProcessor;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.PosContainer;
import shadow.flow.Flow;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RealBuyerFlowStarter from what the providers return at that time.
 */
public final class RealBuyerFlowStarter_Factory implements Factory<RealBuyerFlowStarter> {
  private final Provider<ApiTransactionController> apiTransactionControllerProvider;
  private final Provider<BuyerFlowEventNotifier> buyerFlowEventNotifierProvider;
  private final Provider<Home> homeProvider;
  /**
   * get() never calls this provider directly; only the Lazy built from it does, and only once.
   */
  private final Provider<Flow> lazyFlowProvider;
  /**
   * Resolved eagerly in get(), so building a starter also builds or fetches its BuyerWorkflow,
   * together with all of that workflow's own dependencies.
   */
  private final Provider<BuyerWorkflow> buyerWorkflowProvider;
  private final Provider<PosContainer> mainContainerProvider;
  private final Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider;
  /**
   * Supplies a factory for BillEmoneyAddTenderProcessor, so the starter receives the factory, not
   * a processor.
   */
  private final Provider<BillEmoneyAddTenderProcessor.Factory> emoneyProcessorFactoryProvider;

  public RealBuyerFlowStarter_Factory(Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<BuyerFlowEventNotifier> buyerFlowEventNotifierProvider,
      Provider<Home> homeProvider,
      Provider<Flow> lazyFlowProvider,
      Provider<BuyerWorkflow> buyerWorkflowProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<BillEmoneyAddTenderProcessor.Factory> emoneyProcessorFactoryProvider) {
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.buyerFlowEventNotifierProvider = buyerFlowEventNotifierProvider;
    this.homeProvider = homeProvider;
    this.lazyFlowProvider = lazyFlowProvider;
    this.buyerWorkflowProvider = buyerWorkflowProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
    this.emoneyProcessorFactoryProvider = emoneyProcessorFactoryProvider;
  }

  @Override
  public RealBuyerFlowStarter get() {
    // DoubleCheck.lazy keeps the first result under a lock, so repeated Lazy.get() calls from any
    // thread see one Flow. The other arguments are evaluated left to right, so the providers are
    // called in field order.
    return newInstance(apiTransactionControllerProvider.get(), buyerFlowEventNotifierProvider.get(), homeProvider.get(), DoubleCheck.lazy(lazyFlowProvider), buyerWorkflowProvider.get(), mainContainerProvider.get(), currentSecureTouchModeProvider.get(), emoneyProcessorFactoryProvider.get());
  }

  public static RealBuyerFlowStarter_Factory create(Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<BuyerFlowEventNotifier> buyerFlowEventNotifierProvider,
      Provider<Home> homeProvider,
      Provider<Flow> lazyFlowProvider,
      Provider<BuyerWorkflow> buyerWorkflowProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<BillEmoneyAddTenderProcessor.Factory> emoneyProcessorFactoryProvider) {
    return new RealBuyerFlowStarter_Factory(apiTransactionControllerProvider, buyerFlowEventNotifierProvider, homeProvider, lazyFlowProvider, buyerWorkflowProvider, mainContainerProvider, currentSecureTouchModeProvider, emoneyProcessorFactoryProvider);
  }

  /**
   * Takes a Lazy<Flow> rather than a Flow, so whoever calls this method decides when, or whether,
   * the Flow is resolved.
   */
  public static RealBuyerFlowStarter newInstance(ApiTransactionController apiTransactionController,
      BuyerFlowEventNotifier buyerFlowEventNotifier,
      Home home,
      Lazy<Flow> lazyFlow,
      BuyerWorkflow buyerWorkflow,
      PosContainer mainContainer,
      CurrentSecureTouchMode currentSecureTouchMode,
      BillEmoneyAddTenderProcessor.Factory emoneyProcessorFactory) {
    return new RealBuyerFlowStarter(apiTransactionController, buyerFlowEventNotifier, home, lazyFlow, buyerWorkflow, mainContainer, currentSecureTouchMode, emoneyProcessorFactory);
  }
}
