/*
 * Supplies Dagger with RealBleScanner objects built from five providers held since construction.
 * On each get() four providers are resolved, while the BluetoothLeScanner provider is passed
 * through unresolved. create() wraps the providers in a new factory, and newInstance() is for
 * callers that already hold the values.
 */
package com.squareup.btscan;

import android.bluetooth.le.BluetoothLeScanner;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealBleScanner.
 */
public final class RealBleScanner_Factory implements Factory<RealBleScanner> {
  /**
   * Each provider is asked again on every get(), so whether a dependency is shared between
   * scanners depends on how its binding is scoped.
   */
  private final Provider<MainThread> arg0Provider;
  private final Provider<BluetoothUtils> arg1Provider;
  private final Provider<BleScanFilter> arg2Provider;
  private final Provider<BluetoothLeScanner> arg3Provider;
  private final Provider<ThreadEnforcer> arg4Provider;

  public RealBleScanner_Factory(Provider<MainThread> arg0Provider,
      Provider<BluetoothUtils> arg1Provider,
      Provider<BleScanFilter> arg2Provider,
      Provider<BluetoothLeScanner> arg3Provider,
      Provider<ThreadEnforcer> arg4Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  @Override
  public RealBleScanner get() {
    // The provider itself is passed, not its value, because newInstance takes a
    // Provider<BluetoothLeScanner>, so no scanner is fetched here.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider, arg4Provider.get());
  }

  public static RealBleScanner_Factory create(Provider<MainThread> arg0Provider,
      Provider<BluetoothUtils> arg1Provider,
      Provider<BleScanFilter> arg2Provider,
      Provider<BluetoothLeScanner> arg3Provider,
      Provider<ThreadEnforcer> arg4Provider) {
    // Unlike the no-argument factories, each call returns a new factory, since it must hold these
    // particular providers.
    return new RealBleScanner_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  public static RealBleScanner newInstance(MainThread arg0,
      BluetoothUtils arg1,
      BleScanFilter arg2,
      Provider<BluetoothLeScanner> arg3,
      ThreadEnforcer arg4) {
    return new RealBleScanner(arg0, arg1, arg2, arg3, arg4);
  }
}
