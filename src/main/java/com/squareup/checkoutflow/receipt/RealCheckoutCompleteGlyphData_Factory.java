/*
 * Builds RealCheckoutCompleteGlyphData for Dagger. It needs no dependencies, so one stateless
 * factory is shared, while each get() still makes a new instance.
 */
package com.squareup.checkoutflow.receipt;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealCheckoutCompleteGlyphData.
 */
public final class RealCheckoutCompleteGlyphData_Factory implements Factory<RealCheckoutCompleteGlyphData> {
  @Override
  public RealCheckoutCompleteGlyphData get() {
    return newInstance();
  }

  public static RealCheckoutCompleteGlyphData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCheckoutCompleteGlyphData newInstance() {
    return new RealCheckoutCompleteGlyphData();
  }

  /**
   * Built on the first create(), once, under JVM class-init locking.
   */
  private static final class InstanceHolder {
    private static final RealCheckoutCompleteGlyphData_Factory INSTANCE =
        new RealCheckoutCompleteGlyphData_Factory();
  }
}
