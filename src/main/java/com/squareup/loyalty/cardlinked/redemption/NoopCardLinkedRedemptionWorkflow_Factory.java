/*
 * Dagger factory for NoopCardLinkedRedemptionWorkflow with no dependencies; create() returns one
 * stateless shared factory, and get() delegates to newInstance for a new workflow.
 */
package com.squareup.loyalty.cardlinked.redemption;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoopCardLinkedRedemptionWorkflow.
 */
public final class NoopCardLinkedRedemptionWorkflow_Factory implements Factory<NoopCardLinkedRedemptionWorkflow> {
  @Override
  public NoopCardLinkedRedemptionWorkflow get() {
    return newInstance();
  }

  public static NoopCardLinkedRedemptionWorkflow_Factory create() {
    // The holder class defers building the shared factory until this first call.
    return InstanceHolder.INSTANCE;
  }

  public static NoopCardLinkedRedemptionWorkflow newInstance() {
    return new NoopCardLinkedRedemptionWorkflow();
  }

  private static final class InstanceHolder {
    private static final NoopCardLinkedRedemptionWorkflow_Factory INSTANCE =
        new NoopCardLinkedRedemptionWorkflow_Factory();
  }
}
