/*
 * Constructs BluetoothStreamLogger objects from a BluetoothStatusStream, Analytics and the system
 * BluetoothManager. The three providers are stored untouched. get() resolves them in that order
 * and passes the values to newInstance, which invokes the constructor, so every call yields a
 * separate logger.
 */
package com.squareup.btscan;

import android.bluetooth.BluetoothManager;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothStreamLogger_Factory implements Factory<BluetoothStreamLogger> {
  private final Provider<BluetoothStatusStream> bluetoothStatusStreamProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  /**
   * No checks are made here; a null provider surfaces as a NullPointerException only when get() is
   * called.
   */
  public BluetoothStreamLogger_Factory(
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.bluetoothStatusStreamProvider = bluetoothStatusStreamProvider;
    this.analyticsProvider = analyticsProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public BluetoothStreamLogger get() {
    return newInstance(
        bluetoothStatusStreamProvider.get(), analyticsProvider.get(), bluetoothManagerProvider.get());
  }

  public static BluetoothStreamLogger_Factory create(
      Provider<BluetoothStatusStream> bluetoothStatusStreamProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new BluetoothStreamLogger_Factory(
        bluetoothStatusStreamProvider, analyticsProvider, bluetoothManagerProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers entirely; argument order
   * must match the logger's constructor.
   */
  public static BluetoothStreamLogger newInstance(
      BluetoothStatusStream bluetoothStatusStream,
      Analytics analytics,
      BluetoothManager bluetoothManager) {
    return new BluetoothStreamLogger(bluetoothStatusStream, analytics, bluetoothManager);
  }
}
