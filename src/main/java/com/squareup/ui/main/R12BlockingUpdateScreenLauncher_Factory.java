/*
 * Builds the launcher from a PosContainer provider and a Flow provider. get() resolves the
 * container at once but wraps the Flow provider in DoubleCheck.lazy. The Flow is therefore fetched
 * only when the launcher first calls get() on it, and that same value is kept from then on.
 */
package com.squareup.ui.main;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new R12BlockingUpdateScreenLauncher.
 */
public final class R12BlockingUpdateScreenLauncher_Factory implements Factory<R12BlockingUpdateScreenLauncher> {
  private final Provider<PosContainer> posContainerProvider;
  private final Provider<Flow> flowProvider;

  public R12BlockingUpdateScreenLauncher_Factory(Provider<PosContainer> posContainerProvider,
      Provider<Flow> flowProvider) {
    this.posContainerProvider = posContainerProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public R12BlockingUpdateScreenLauncher get() {
    // Creates a new Lazy on each call, so two launchers never share one cached Flow.
    return newInstance(posContainerProvider.get(), DoubleCheck.lazy(flowProvider));
  }

  public static R12BlockingUpdateScreenLauncher_Factory create(Provider<PosContainer> posContainerProvider,
      Provider<Flow> flowProvider) {
    return new R12BlockingUpdateScreenLauncher_Factory(posContainerProvider, flowProvider);
  }

  public static R12BlockingUpdateScreenLauncher newInstance(PosContainer posContainer,
      Lazy<Flow> flow) {
    return new R12BlockingUpdateScreenLauncher(posContainer, flow);
  }
}
