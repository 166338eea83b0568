/*
 * Supplies RealOrderErrorScreenWorkflowViewFactory objects. These take no inputs, so this factory
 * has no providers and no fields.
 */
package com.squareup.checkoutflow.core.error;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealOrderErrorScreenWorkflowViewFactory.
 */
public final class RealOrderErrorScreenWorkflowViewFactory_Factory implements Factory<RealOrderErrorScreenWorkflowViewFactory> {
  @Override
  public RealOrderErrorScreenWorkflowViewFactory get() {
    return newInstance();
  }

  public static RealOrderErrorScreenWorkflowViewFactory_Factory create() {
    // Returns one shared factory rather than a new one each time. The holder class is loaded, and
    // its instance made, only on the first create().
    return InstanceHolder.INSTANCE;
  }

  public static RealOrderErrorScreenWorkflowViewFactory newInstance() {
    return new RealOrderErrorScreenWorkflowViewFactory();
  }

  private static final class InstanceHolder {
    private static final RealOrderErrorScreenWorkflowViewFactory_Factory INSTANCE =
        new RealOrderErrorScreenWorkflowViewFactory_Factory();
  }
}
