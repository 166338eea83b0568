/*
 * Dagger factory for NoopSecureTouchWorkflowLauncher with no dependencies: one shared factory
 * comes from the holder class on first create(), and each get() builds a new launcher.
 */
package com.squareup.securetouch;

import dagger.internal.Factory;

public final class NoopSecureTouchWorkflowLauncher_Factory implements Factory<NoopSecureTouchWorkflowLauncher> {
  @Override
  public NoopSecureTouchWorkflowLauncher get() {
    return newInstance();
  }

  public static NoopSecureTouchWorkflowLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopSecureTouchWorkflowLauncher newInstance() {
    return new NoopSecureTouchWorkflowLauncher();
  }

  private static final class InstanceHolder {
    private static final NoopSecureTouchWorkflowLauncher_Factory INSTANCE = new NoopSecureTouchWorkflowLauncher_Factory();
  }
}
