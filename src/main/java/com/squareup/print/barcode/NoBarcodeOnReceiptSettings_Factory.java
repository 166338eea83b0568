/*
 * Dagger's factory for NoBarcodeOnReceiptSettings. create() hands out one shared factory, and each
 * get() or newInstance() call builds a fresh settings object, which needs no arguments.
 */
package com.squareup.print.barcode;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoBarcodeOnReceiptSettings.
 */
public final class NoBarcodeOnReceiptSettings_Factory implements Factory<NoBarcodeOnReceiptSettings> {
  @Override
  public NoBarcodeOnReceiptSettings get() {
    return newInstance();
  }

  public static NoBarcodeOnReceiptSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoBarcodeOnReceiptSettings newInstance() {
    return new NoBarcodeOnReceiptSettings();
  }

  /**
   * The JVM loads this holder, and builds INSTANCE, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NoBarcodeOnReceiptSettings_Factory INSTANCE =
        new NoBarcodeOnReceiptSettings_Factory();
  }
}
