/*
 * Builds the SystemBleScanner for Dagger by calling the Prod module's provider method on the held
 * module instance. get() resolves BluetoothUtils and the scan filter at each call but forwards the
 * LE scanner and BleScanner as Providers, so neither is built when this runs; that keeps this
 * scanner and BleScanner, which depends on it, from needing each other at construction.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.le.BluetoothLeScanner;
import com.squareup.cardreader.BluetoothUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalBleModule_Prod_ProvideSystemBleScannerFactory implements Factory<SystemBleScanner> {
  private final GlobalBleModule.Prod module;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<BluetoothLeScanner> bluetoothLeScannerProvider;

  /**
   * Held as a Provider and passed on without being called here.
   */
  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<BleScanFilter> bleScanFilterProvider;

  public GlobalBleModule_Prod_ProvideSystemBleScannerFactory(GlobalBleModule.Prod module, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<BluetoothLeScanner> bluetoothLeScannerProvider, Provider<BleScanner> bleScannerProvider, Provider<BleScanFilter> bleScanFilterProvider) {
    this.module = module;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.bluetoothLeScannerProvider = bluetoothLeScannerProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.bleScanFilterProvider = bleScanFilterProvider;
  }

  @Override
  public SystemBleScanner get() {
    // Resolution order is BluetoothUtils, then the scan filter; a provider that throws stops get()
    // before the module method runs.
    return provideSystemBleScanner(module, bluetoothUtilsProvider.get(), bluetoothLeScannerProvider, bleScannerProvider, bleScanFilterProvider.get());
  }

  public static GlobalBleModule_Prod_ProvideSystemBleScannerFactory create(GlobalBleModule.Prod module, Provider<BluetoothUtils> bluetoothUtilsProvider, Provider<BluetoothLeScanner> bluetoothLeScannerProvider, Provider<BleScanner> bleScannerProvider, Provider<BleScanFilter> bleScanFilterProvider) {
    return new GlobalBleModule_Prod_ProvideSystemBleScannerFactory(module, bluetoothUtilsProvider, bluetoothLeScannerProvider, bleScannerProvider, bleScanFilterProvider);
  }

  public static SystemBleScanner provideSystemBleScanner(GlobalBleModule.Prod instance, BluetoothUtils bluetoothUtils, Provider<BluetoothLeScanner> bluetoothLeScannerProvider, Provider<BleScanner> bleScannerProvider, BleScanFilter bleScanFilter) {
    // Throws through checkNotNullFromProvides if the module method returns null, instead of
    // letting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemBleScanner(bluetoothUtils, bluetoothLeScannerProvider, bleScannerProvider, bleScanFilter));
  }
}
