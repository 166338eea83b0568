package com.squareup.pinpad.dialog;

import dagger.internal.Factory;

/**
 * Dagger factory. The view factory has no dependencies, so every get() builds a fresh one.
 */
public final class RealPinPadViewFactory_Factory implements Factory<RealPinPadViewFactory> {
  private static final RealPinPadViewFactory_Factory INSTANCE = new RealPinPadViewFactory_Factory();

  @Override
  public RealPinPadViewFactory get() {
    return newInstance();
  }

  public static RealPinPadViewFactory_Factory create() {
    return INSTANCE;
  }

  public static RealPinPadViewFactory newInstance() {
    return new RealPinPadViewFactory();
  }
}
