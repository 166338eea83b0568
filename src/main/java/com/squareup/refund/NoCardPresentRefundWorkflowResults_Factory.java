/*
 * Builds NoCardPresentRefundWorkflowResults, whose stream never emits. With no dependencies,
 * create() returns one shared factory from InstanceHolder, made when the holder is first touched.
 * Each get() or newInstance() call still returns a new results object.
 */
package com.squareup.refund;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoCardPresentRefundWorkflowResults.
 */
public final class NoCardPresentRefundWorkflowResults_Factory implements Factory<NoCardPresentRefundWorkflowResults> {
  @Override
  public NoCardPresentRefundWorkflowResults get() {
    return newInstance();
  }

  public static NoCardPresentRefundWorkflowResults_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoCardPresentRefundWorkflowResults newInstance() {
    return new NoCardPresentRefundWorkflowResults();
  }

  /**
   * Loaded on first use, not when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final NoCardPresentRefundWorkflowResults_Factory INSTANCE =
        new NoCardPresentRefundWorkflowResults_Factory();
  }
}
