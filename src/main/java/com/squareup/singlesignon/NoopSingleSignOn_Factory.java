/*
 * Supplies NoopSingleSignOn for injection: create hands out one shared factory, and each get
 * builds a fresh instance.
 */
package com.squareup.singlesignon;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoopSingleSignOn.
 */
public final class NoopSingleSignOn_Factory implements Factory<NoopSingleSignOn> {
  @Override
  public NoopSingleSignOn get() {
    return newInstance();
  }

  public static NoopSingleSignOn_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopSingleSignOn newInstance() {
    return new NoopSingleSignOn();
  }

  /**
   * The holder class is loaded on first use of create, so the shared factory is made lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final NoopSingleSignOn_Factory INSTANCE =
        new NoopSingleSignOn_Factory();
  }
}
