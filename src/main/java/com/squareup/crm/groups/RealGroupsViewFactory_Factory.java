/*
 * Supplies RealGroupsViewFactory instances to Dagger: each get() reads the stored
 * ChooseGroupsViewFactory provider and passes the value to newInstance, which calls the
 * constructor; create wraps a provider in this factory.
 */
package com.squareup.crm.groups;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealGroupsViewFactory.
 */
public final class RealGroupsViewFactory_Factory implements Factory<RealGroupsViewFactory> {
  private final Provider<ChooseGroupsViewFactory> chooseGroupsViewFactoryProvider;

  public RealGroupsViewFactory_Factory(Provider<ChooseGroupsViewFactory> chooseGroupsViewFactoryProvider) {
    this.chooseGroupsViewFactoryProvider = chooseGroupsViewFactoryProvider;
  }

  @Override
  public RealGroupsViewFactory get() {
    // Read per call, so the provider's own scope decides whether instances share one
    // ChooseGroupsViewFactory.
    return newInstance(chooseGroupsViewFactoryProvider.get());
  }

  public static RealGroupsViewFactory_Factory create(Provider<ChooseGroupsViewFactory> chooseGroupsViewFactoryProvider) {
    return new RealGroupsViewFactory_Factory(chooseGroupsViewFactoryProvider);
  }

  public static RealGroupsViewFactory newInstance(ChooseGroupsViewFactory chooseGroupsViewFactory) {
    return new RealGroupsViewFactory(chooseGroupsViewFactory);
  }
}
