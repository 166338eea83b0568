package com.squareup.systempermissions.workflow;

import dagger.internal.Factory;

/**
 * Dagger factory. The builder has no dependencies, so every get() builds a fresh one.
 */
public final class NoopSystemPermissionsViewBuilder_Factory
    implements Factory<NoopSystemPermissionsViewBuilder> {
  private static final NoopSystemPermissionsViewBuilder_Factory INSTANCE =
      new NoopSystemPermissionsViewBuilder_Factory();

  @Override
  public NoopSystemPermissionsViewBuilder get() {
    return newInstance();
  }

  public static NoopSystemPermissionsViewBuilder_Factory create() {
    return INSTANCE;
  }

  public static NoopSystemPermissionsViewBuilder newInstance() {
    return new NoopSystemPermissionsViewBuilder();
  }
}
