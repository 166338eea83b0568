/*
 * Builds BuyerScopeViewFactory objects for dependency injection from three providers: a
 * store-and-forward quick-enable layout runner factory, a separated printouts view factory and a
 * set of PosViewBuilder objects. The constructor and create only store the providers. get asks
 * each provider in constructor order and hands the results to newInstance, which just calls the
 * constructor.
 */
package com.squareup.ui.buyer.workflow;

import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewFactory;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableLayoutRunner;
import com.squareup.workflow.pos.PosViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new BuyerScopeViewFactory from what the providers return at that time.
 */
public final class BuyerScopeViewFactory_Factory implements Factory<BuyerScopeViewFactory> {
  private final Provider<StoreAndForwardQuickEnableLayoutRunner.Factory> storeAndForwardQuickEnableFactoryProvider;
  private final Provider<SeparatedPrintoutsViewFactory> separatedPrintoutsViewFactoryProvider;
  /**
   * The set is provided whole, as one object; its contents are whatever the binding holds when get
   * runs.
   */
  private final Provider<java.util.Set<PosViewBuilder>> viewFactoriesProvider;

  public BuyerScopeViewFactory_Factory(Provider<StoreAndForwardQuickEnableLayoutRunner.Factory> storeAndForwardQuickEnableFactoryProvider,
      Provider<SeparatedPrintoutsViewFactory> separatedPrintoutsViewFactoryProvider,
      Provider<java.util.Set<PosViewBuilder>> viewFactoriesProvider) {
    this.storeAndForwardQuickEnableFactoryProvider = storeAndForwardQuickEnableFactoryProvider;
    this.separatedPrintoutsViewFactoryProvider = separatedPrintoutsViewFactoryProvider;
    this.viewFactoriesProvider = viewFactoriesProvider;
  }

  @Override
  public BuyerScopeViewFactory get() {
    // Makes three provider calls, left to right; if one throws, the later ones are not asked.
    return newInstance(storeAndForwardQuickEnableFactoryProvider.get(), separatedPrintoutsViewFactoryProvider.get(), viewFactoriesProvider.get());
  }

  public static BuyerScopeViewFactory_Factory create(Provider<StoreAndForwardQuickEnableLayoutRunner.Factory> storeAndForwardQuickEnableFactoryProvider,
      Provider<SeparatedPrintoutsViewFactory> separatedPrintoutsViewFactoryProvider,
      Provider<java.util.Set<PosViewBuilder>> viewFactoriesProvider) {
    return new BuyerScopeViewFactory_Factory(storeAndForwardQuickEnableFactoryProvider, separatedPrintoutsViewFactoryProvider, viewFactoriesProvider);
  }

  /**
   * Callers holding all three objects can build the view factory here without providers.
   */
  public static BuyerScopeViewFactory newInstance(StoreAndForwardQuickEnableLayoutRunner.Factory storeAndForwardQuickEnableFactory,
      SeparatedPrintoutsViewFactory separatedPrintoutsViewFactory,
      java.util.Set<PosViewBuilder> viewFactories) {
    return new BuyerScopeViewFactory(storeAndForwardQuickEnableFactory, separatedPrintoutsViewFactory, viewFactories);
  }
}
