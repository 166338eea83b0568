/*
 * Builds RealV2InPaymentState for Dagger. It takes no dependencies, so create hands out one shared
 * factory that a holder class keeps.
 */
package com.squareup.cdx.payment;

import dagger.internal.Factory;

/** Dagger factory with no dependencies: each get builds a new RealV2InPaymentState. */
public final class RealV2InPaymentState_Factory implements Factory<RealV2InPaymentState> {
  @Override
  public RealV2InPaymentState get() {
    return newInstance();
  }

  public static RealV2InPaymentState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealV2InPaymentState newInstance() {
    return new RealV2InPaymentState();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on first use of create, so the shared factory is made
     * once.
     */
    private static final RealV2InPaymentState_Factory INSTANCE = new RealV2InPaymentState_Factory();
  }
}
