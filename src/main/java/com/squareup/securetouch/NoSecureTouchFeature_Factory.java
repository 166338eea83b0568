package com.squareup.securetouch;

import dagger.internal.Factory;

public final class NoSecureTouchFeature_Factory implements Factory<NoSecureTouchFeature> {
  @Override
  public NoSecureTouchFeature get() {
    return newInstance();
  }

  public static NoSecureTouchFeature_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoSecureTouchFeature newInstance() {
    return new NoSecureTouchFeature();
  }

  /**
   * The holder class is initialised on the first create(), so the shared factory is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final NoSecureTouchFeature_Factory INSTANCE = new NoSecureTouchFeature_Factory();
  }
}
