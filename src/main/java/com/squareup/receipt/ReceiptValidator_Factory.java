/*
 * Supplies ReceiptValidator, whose constructor takes no arguments, so no providers are held.
 */
package com.squareup.receipt;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new ReceiptValidator.
 */
public final class ReceiptValidator_Factory implements Factory<ReceiptValidator> {
  @Override
  public ReceiptValidator get() {
    return newInstance();
  }

  public static ReceiptValidator_Factory create() {
    // create() always returns the single instance held by InstanceHolder, which the JVM builds on
    // first access.
    return InstanceHolder.INSTANCE;
  }

  public static ReceiptValidator newInstance() {
    return new ReceiptValidator();
  }

  private static final class InstanceHolder {
    private static final ReceiptValidator_Factory INSTANCE =
        new ReceiptValidator_Factory();
  }
}
