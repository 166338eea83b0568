/*
 * Builds ReaderIssueNavigator instances for dependency injection, asking the held Flow provider
 * for a Flow on every get() and passing it through newInstance.
 */
package com.squareup.cardreader.dipper;

import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new ReaderIssueNavigator.
 */
public final class ReaderIssueNavigator_Factory implements Factory<ReaderIssueNavigator> {
  private final Provider<Flow> flowProvider;

  public ReaderIssueNavigator_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public ReaderIssueNavigator get() {
    return newInstance(flowProvider.get());
  }

  public static ReaderIssueNavigator_Factory create(Provider<Flow> flowProvider) {
    return new ReaderIssueNavigator_Factory(flowProvider);
  }

  /**
   * Also usable directly with a Flow already in hand, skipping the provider.
   */
  public static ReaderIssueNavigator newInstance(Flow flow) {
    return new ReaderIssueNavigator(flow);
  }
}
