/*
 * Dagger factory that returns a new FakeSignOutWorkflow on every get, while create always returns
 * one shared factory held in a lazily loaded holder class.
 */
package com.squareup.signoutv2;

import dagger.internal.Factory;

public final class FakeSignOutWorkflow_Factory implements Factory<FakeSignOutWorkflow> {
  @Override
  public FakeSignOutWorkflow get() {
    return newInstance();
  }

  public static FakeSignOutWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeSignOutWorkflow newInstance() {
    return new FakeSignOutWorkflow();
  }

  private static final class InstanceHolder {
    private static final FakeSignOutWorkflow_Factory INSTANCE =
        new FakeSignOutWorkflow_Factory();
  }
}
