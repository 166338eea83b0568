/*
 * Supplies NoOpCashAppAuthWorklow for injection: create returns one shared factory, and each get
 * builds a fresh workflow through newInstance.
 */
package com.squareup.externalpayments.paywithsquarecash;

import dagger.internal.Factory;

public final class NoOpCashAppAuthWorklow_Factory implements Factory<NoOpCashAppAuthWorklow> {
  @Override
  public NoOpCashAppAuthWorklow get() {
    return newInstance();
  }

  public static NoOpCashAppAuthWorklow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpCashAppAuthWorklow newInstance() {
    return new NoOpCashAppAuthWorklow();
  }

  /**
   * The holder class loads on the first create, which makes the single factory lazily.
   */
  private static final class InstanceHolder {
    private static final NoOpCashAppAuthWorklow_Factory INSTANCE =
        new NoOpCashAppAuthWorklow_Factory();
  }
}
