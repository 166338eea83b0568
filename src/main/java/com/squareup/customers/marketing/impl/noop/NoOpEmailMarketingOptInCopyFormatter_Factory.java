/*
 * Dagger factory with no dependencies. create returns one shared factory, while each get() builds
 * a new formatter.
 */
package com.squareup.customers.marketing.impl.noop;

import dagger.internal.Factory;

public final class NoOpEmailMarketingOptInCopyFormatter_Factory implements Factory<NoOpEmailMarketingOptInCopyFormatter> {
  @Override public NoOpEmailMarketingOptInCopyFormatter get() {
    return newInstance();
  }

  public static NoOpEmailMarketingOptInCopyFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpEmailMarketingOptInCopyFormatter newInstance() {
    return new NoOpEmailMarketingOptInCopyFormatter();
  }

  /**
   * Set once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final NoOpEmailMarketingOptInCopyFormatter_Factory INSTANCE = new NoOpEmailMarketingOptInCopyFormatter_Factory();
  }
}
