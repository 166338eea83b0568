/*
 * Supplies TaskWaiter, which takes no dependencies, so newInstance calls its empty constructor.
 * create returns one shared factory, which the holder class makes when create is first called.
 */
package com.squareup.safetynet;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new TaskWaiter.
 */
public final class TaskWaiter_Factory implements Factory<TaskWaiter> {
  @Override
  public TaskWaiter get() {
    return newInstance();
  }

  public static TaskWaiter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskWaiter newInstance() {
    return new TaskWaiter();
  }

  private static final class InstanceHolder {
    private static final TaskWaiter_Factory INSTANCE =
        new TaskWaiter_Factory();
  }
}
