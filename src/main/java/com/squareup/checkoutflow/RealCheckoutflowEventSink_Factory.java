/*
 * Builds RealCheckoutflowEventSink, which takes no dependencies, through one shared factory.
 */
package com.squareup.checkoutflow;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealCheckoutflowEventSink.
 */
public final class RealCheckoutflowEventSink_Factory implements Factory<RealCheckoutflowEventSink> {
  @Override
  public RealCheckoutflowEventSink get() {
    return newInstance();
  }

  /**
   * Returns the one holder instance, created when the holder class first loads; each get() still
   * makes a new sink.
   */
  public static RealCheckoutflowEventSink_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCheckoutflowEventSink newInstance() {
    return new RealCheckoutflowEventSink();
  }

  private static final class InstanceHolder {
    private static final RealCheckoutflowEventSink_Factory INSTANCE =
        new RealCheckoutflowEventSink_Factory();
  }
}
