/*
 * Provides ActivityPermissionsHandler instances for injection. create returns one shared factory
 * held in a nested class, built on first use; get and newInstance build a new handler each call.
 */
package com.squareup.ui;

import dagger.internal.Factory;

public final class ActivityPermissionsHandler_Factory implements Factory<ActivityPermissionsHandler> {
  @Override public ActivityPermissionsHandler get() {
    return newInstance();
  }

  public static ActivityPermissionsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityPermissionsHandler newInstance() {
    return new ActivityPermissionsHandler();
  }

  private static final class InstanceHolder {
    private static final ActivityPermissionsHandler_Factory INSTANCE = new ActivityPermissionsHandler_Factory();
  }
}
