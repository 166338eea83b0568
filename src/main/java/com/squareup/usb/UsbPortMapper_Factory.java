/*
 * Builds UsbPortMapper, which takes no arguments, so one shared factory serves every caller.
 */
package com.squareup.usb;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new UsbPortMapper.
 */
public final class UsbPortMapper_Factory implements Factory<UsbPortMapper> {
  @Override
  public UsbPortMapper get() {
    return newInstance();
  }

  public static UsbPortMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsbPortMapper newInstance() {
    return new UsbPortMapper();
  }

  /**
   * The JVM creates INSTANCE the first time create() loads this holder class.
   */
  private static final class InstanceHolder {
    private static final UsbPortMapper_Factory INSTANCE =
        new UsbPortMapper_Factory();
  }
}
