/*
 * Supplies NoOrderEntryAppletGateway to Dagger: create() shares one factory made lazily by
 * InstanceHolder, and get() builds a new gateway through newInstance() on every call.
 */
package com.squareup.orderentry;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoOrderEntryAppletGateway.
 */
public final class NoOrderEntryAppletGateway_Factory implements Factory<NoOrderEntryAppletGateway> {
  @Override
  public NoOrderEntryAppletGateway get() {
    return newInstance();
  }

  public static NoOrderEntryAppletGateway_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOrderEntryAppletGateway newInstance() {
    return new NoOrderEntryAppletGateway();
  }

  /**
   * The JVM loads this holder, and so builds INSTANCE, on first use.
   */
  private static final class InstanceHolder {
    private static final NoOrderEntryAppletGateway_Factory INSTANCE =
        new NoOrderEntryAppletGateway_Factory();
  }
}
