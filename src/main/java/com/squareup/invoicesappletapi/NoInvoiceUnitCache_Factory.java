/*
 * Supplies NoInvoiceUnitCache objects for injection: get() and newInstance() build a new cache on
 * every call, while create() always hands back one shared factory.
 */
package com.squareup.invoicesappletapi;

import dagger.internal.Factory;

public final class NoInvoiceUnitCache_Factory implements Factory<NoInvoiceUnitCache> {
  @Override
  public NoInvoiceUnitCache get() {
    return newInstance();
  }

  public static NoInvoiceUnitCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoInvoiceUnitCache newInstance() {
    return new NoInvoiceUnitCache();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the shared factory
   * is built lazily and once, by class initialization.
   */
  private static final class InstanceHolder {
    private static final NoInvoiceUnitCache_Factory INSTANCE = new NoInvoiceUnitCache_Factory();
  }
}
