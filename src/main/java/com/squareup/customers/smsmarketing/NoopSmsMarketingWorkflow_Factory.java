/*
 * Needs no dependencies, so create hands out one shared factory instead of building one per call.
 */
package com.squareup.customers.smsmarketing;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoopSmsMarketingWorkflow.
 */
public final class NoopSmsMarketingWorkflow_Factory implements Factory<NoopSmsMarketingWorkflow> {
  @Override
  public NoopSmsMarketingWorkflow get() {
    return newInstance();
  }

  public static NoopSmsMarketingWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopSmsMarketingWorkflow newInstance() {
    return new NoopSmsMarketingWorkflow();
  }

  /**
   * The JVM sets INSTANCE once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final NoopSmsMarketingWorkflow_Factory INSTANCE =
        new NoopSmsMarketingWorkflow_Factory();
  }
}
