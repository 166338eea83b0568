/*
 * Lets Dagger build EmoneyGlyphTextFactory, which takes no dependencies. create() returns one
 * shared factory held in InstanceHolder, while each get() still builds a new
 * EmoneyGlyphTextFactory.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing;

import dagger.internal.Factory;

public final class EmoneyGlyphTextFactory_Factory implements Factory<EmoneyGlyphTextFactory> {
  @Override
  public EmoneyGlyphTextFactory get() {
    return newInstance();
  }

  public static EmoneyGlyphTextFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmoneyGlyphTextFactory newInstance() {
    return new EmoneyGlyphTextFactory();
  }

  private static final class InstanceHolder {
    private static final EmoneyGlyphTextFactory_Factory INSTANCE = new EmoneyGlyphTextFactory_Factory();
  }
}
