/*
 * Dagger factory with no dependencies. create returns one shared factory, while each get() builds
 * a new settings object.
 */
package com.squareup.customers.marketing.impl.noop;

import dagger.internal.Factory;

public final class NoCustomersMarketingSettings_Factory implements Factory<NoCustomersMarketingSettings> {
  @Override public NoCustomersMarketingSettings get() {
    return newInstance();
  }

  public static NoCustomersMarketingSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoCustomersMarketingSettings newInstance() {
    return new NoCustomersMarketingSettings();
  }

  /**
   * Set once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final NoCustomersMarketingSettings_Factory INSTANCE = new NoCustomersMarketingSettings_Factory();
  }
}
