/*
 * Supplies NoMessageBarWorkflow objects. create() always returns the same factory, kept in a
 * lazily loaded holder, while get() and newInstance() each make a new workflow.
 */
package com.squareup.messagebar.v2;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoMessageBarWorkflow.
 */
public final class NoMessageBarWorkflow_Factory implements Factory<NoMessageBarWorkflow> {
  @Override
  public NoMessageBarWorkflow get() {
    // A new workflow per call. It has no fields, so every copy renders the same null.
    return newInstance();
  }

  public static NoMessageBarWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoMessageBarWorkflow newInstance() {
    return new NoMessageBarWorkflow();
  }

  private static final class InstanceHolder {
    private static final NoMessageBarWorkflow_Factory INSTANCE =
        new NoMessageBarWorkflow_Factory();
  }
}
