/*
 * Builds a TopScreenChecker around the Flow from flowProvider, asking the provider again on every
 * get(). Unlike the no-argument factories, create() makes a new factory each time instead of
 * sharing one.
 */
package com.squareup.ui.main;

import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new TopScreenChecker.
 */
public final class TopScreenChecker_Factory implements Factory<TopScreenChecker> {
  private final Provider<Flow> flowProvider;

  public TopScreenChecker_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public TopScreenChecker get() {
    return newInstance(flowProvider.get());
  }

  public static TopScreenChecker_Factory create(Provider<Flow> flowProvider) {
    return new TopScreenChecker_Factory(flowProvider);
  }

  public static TopScreenChecker newInstance(Flow flow) {
    return new TopScreenChecker(flow);
  }
}
