/*
 * Dagger factory for NoopCurrentSecureTouchMode: create() returns one shared factory from a lazily
 * initialised holder class, while get() and newInstance() each build a new mode object.
 */
package com.squareup.securetouch;

import dagger.internal.Factory;

public final class NoopCurrentSecureTouchMode_Factory implements Factory<NoopCurrentSecureTouchMode> {
  @Override
  public NoopCurrentSecureTouchMode get() {
    return newInstance();
  }

  public static NoopCurrentSecureTouchMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopCurrentSecureTouchMode newInstance() {
    return new NoopCurrentSecureTouchMode();
  }

  private static final class InstanceHolder {
    private static final NoopCurrentSecureTouchMode_Factory INSTANCE = new NoopCurrentSecureTouchMode_Factory();
  }
}
