/*
 * Needs no dependencies, so create() always returns the one factory in the holder class, built on
 * first use; get() still builds a new NoopSecureTouchEventForwarding on each call.
 */
package com.squareup.securetouch;

import dagger.internal.Factory;

public final class NoopSecureTouchEventForwarding_Factory implements Factory<NoopSecureTouchEventForwarding> {
  @Override
  public NoopSecureTouchEventForwarding get() {
    return newInstance();
  }

  public static NoopSecureTouchEventForwarding_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopSecureTouchEventForwarding newInstance() {
    return new NoopSecureTouchEventForwarding();
  }

  private static final class InstanceHolder {
    private static final NoopSecureTouchEventForwarding_Factory INSTANCE = new NoopSecureTouchEventForwarding_Factory();
  }
}
