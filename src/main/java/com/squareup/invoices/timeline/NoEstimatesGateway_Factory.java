/*
 * Supplies NoEstimatesGateway objects to Dagger: get() and newInstance() each build a new gateway,
 * while create() always returns one shared factory.
 */
package com.squareup.invoices.timeline;

import dagger.internal.Factory;

public final class NoEstimatesGateway_Factory implements Factory<NoEstimatesGateway> {
  @Override
  public NoEstimatesGateway get() {
    return newInstance();
  }

  public static NoEstimatesGateway_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoEstimatesGateway newInstance() {
    return new NoEstimatesGateway();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final NoEstimatesGateway_Factory INSTANCE = new NoEstimatesGateway_Factory();
  }
}
