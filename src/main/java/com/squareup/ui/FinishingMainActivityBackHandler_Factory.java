/*
 * Supplies FinishingMainActivityBackHandler to Dagger from a stateless factory; its one instance
 * sits in a holder class, and each get() builds a new handler.
 */
package com.squareup.ui;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new FinishingMainActivityBackHandler.
 */
public final class FinishingMainActivityBackHandler_Factory implements Factory<FinishingMainActivityBackHandler> {
  @Override
  public FinishingMainActivityBackHandler get() {
    return newInstance();
  }

  public static FinishingMainActivityBackHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinishingMainActivityBackHandler newInstance() {
    return new FinishingMainActivityBackHandler();
  }

  /**
   * This class is loaded, and the factory built, only when create() first reads INSTANCE; JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final FinishingMainActivityBackHandler_Factory INSTANCE =
        new FinishingMainActivityBackHandler_Factory();
  }
}
