/*
 * Supplies ChooseGroupsViewFactory instances to Dagger: the constructor stores a provider of
 * ChooseGroupsLayoutRunner.Factory, and each get() reads that provider and passes the value to
 * newInstance, which calls the ChooseGroupsViewFactory constructor. create wraps a provider in
 * this factory, and newInstance can be called on its own with a ready dependency.
 */
package com.squareup.crm.groups;

import com.squareup.crm.groups.choose.ChooseGroupsLayoutRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ChooseGroupsViewFactory.
 */
public final class ChooseGroupsViewFactory_Factory implements Factory<ChooseGroupsViewFactory> {
  private final Provider<ChooseGroupsLayoutRunner.Factory> chooseGroupsLayoutRunnerFactoryProvider;

  public ChooseGroupsViewFactory_Factory(Provider<ChooseGroupsLayoutRunner.Factory> chooseGroupsLayoutRunnerFactoryProvider) {
    this.chooseGroupsLayoutRunnerFactoryProvider = chooseGroupsLayoutRunnerFactoryProvider;
  }

  @Override
  public ChooseGroupsViewFactory get() {
    // The provider is read on every call rather than once, so its own scope decides whether
    // instances share one runner factory.
    return newInstance(chooseGroupsLayoutRunnerFactoryProvider.get());
  }

  public static ChooseGroupsViewFactory_Factory create(Provider<ChooseGroupsLayoutRunner.Factory> chooseGroupsLayoutRunnerFactoryProvider) {
    return new ChooseGroupsViewFactory_Factory(chooseGroupsLayoutRunnerFactoryProvider);
  }

  public static ChooseGroupsViewFactory newInstance(ChooseGroupsLayoutRunner.Factory chooseGroupsLayoutRunnerFactory) {
    return new ChooseGroupsViewFactory(chooseGroupsLayoutRunnerFactory);
  }
}
