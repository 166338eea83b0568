/*
 * Creates RealBluetoothUtils instances from the Application and the BluetoothManager. On each call
 * get() resolves both providers, application first, and passes them to newInstance, so repeated
 * calls produce distinct objects; create() is a static shorthand for the constructor.
 */
package com.squareup.btscan;

import android.app.Application;
import android.bluetooth.BluetoothManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBluetoothUtils_Factory implements Factory<RealBluetoothUtils> {
  private final Provider<Application> applicationProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public RealBluetoothUtils_Factory(
      Provider<Application> applicationProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public RealBluetoothUtils get() {
    return newInstance(applicationProvider.get(), bluetoothManagerProvider.get());
  }

  public static RealBluetoothUtils_Factory create(
      Provider<Application> applicationProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new RealBluetoothUtils_Factory(applicationProvider, bluetoothManagerProvider);
  }

  /**
   * Used by get() and usable on its own when both values are already available; it adds nothing
   * beyond the constructor call.
   */
  public static RealBluetoothUtils newInstance(
      Application application, BluetoothManager bluetoothManager) {
    return new RealBluetoothUtils(application, bluetoothManager);
  }
}
