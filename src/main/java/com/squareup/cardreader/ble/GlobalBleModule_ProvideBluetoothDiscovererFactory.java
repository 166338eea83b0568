/*
 * Builds BluetoothDiscoverer for Dagger by calling the module's provider method on the held module
 * instance. get() resolves BluetoothUtils, the main thread executor and the @Main thread enforcer
 * at each call, but forwards the adapter as its Provider, so the adapter is not looked up while
 * the discoverer is built.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothAdapter;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalBleModule_ProvideBluetoothDiscovererFactory implements Factory<BluetoothDiscoverer> {
  private final GlobalBleModule module;

  /**
   * Not called here; passed on whole to the discoverer.
   */
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GlobalBleModule_ProvideBluetoothDiscovererFactory(GlobalBleModule module, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<MainThread> mainThreadProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.module = module;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public BluetoothDiscoverer get() {
    // Resolves in parameter order; a provider that throws stops get() before the discoverer
    // exists.
    return provideBluetoothDiscoverer(module, bluetoothAdapterProvider, bluetoothUtilsProvider.get(), mainThreadProvider.get(), threadEnforcerProvider.get());
  }

  public static GlobalBleModule_ProvideBluetoothDiscovererFactory create(GlobalBleModule module, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<MainThread> mainThreadProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GlobalBleModule_ProvideBluetoothDiscovererFactory(module, bluetoothAdapterProvider, bluetoothUtilsProvider, mainThreadProvider, threadEnforcerProvider);
  }

  public static BluetoothDiscoverer provideBluetoothDiscoverer(GlobalBleModule instance, Provider<BluetoothAdapter> bluetoothAdapterProvider, BluetoothUtils bluetoothUtils, MainThread mainThread, ThreadEnforcer threadEnforcer) {
    // Throws if the module method returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothDiscoverer(bluetoothAdapterProvider, bluetoothUtils, mainThread, threadEnforcer));
  }
}
