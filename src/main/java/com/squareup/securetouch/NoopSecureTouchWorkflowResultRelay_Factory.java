/*
 * Dagger factory for NoopSecureTouchWorkflowResultRelay: create() returns a single shared factory,
 * built lazily in the holder class, and each get() builds a new relay, whose result stream never
 * emits.
 */
package com.squareup.securetouch;

import dagger.internal.Factory;

public final class NoopSecureTouchWorkflowResultRelay_Factory implements Factory<NoopSecureTouchWorkflowResultRelay> {
  @Override
  public NoopSecureTouchWorkflowResultRelay get() {
    return newInstance();
  }

  public static NoopSecureTouchWorkflowResultRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopSecureTouchWorkflowResultRelay newInstance() {
    return new NoopSecureTouchWorkflowResultRelay();
  }

  private static final class InstanceHolder {
    private static final NoopSecureTouchWorkflowResultRelay_Factory INSTANCE = new NoopSecureTouchWorkflowResultRelay_Factory();
  }
}
