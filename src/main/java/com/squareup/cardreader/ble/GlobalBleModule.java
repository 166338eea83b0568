/*
 * Wires the legacy Bluetooth stack into the app-scoped graph. One started HandlerThread backs the
 * BLE Handler, and the BLE Thread, its ThreadEnforcer and its coroutine dispatcher are all derived
 * from that Handler, so enforcer checks and coroutines on the dispatcher refer to the same looper.
 * RealBleScanner takes SystemBleScanner directly, while SystemBleScanner takes BleScanner only as
 * a Provider, which lets each reach the other without a construction cycle. Every binding but the
 * devices-count initializer is app-scoped.
 */
package com.squareup.cardreader.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.logging.BluetoothDevicesCountInitializer;
import com.squareup.logging.RealBluetoothDevicesCountInitializer;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import dagger.Module;
import dagger.Provides;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * The legacy readers' Bluetooth pieces: the thread their links run on, the scan for readers to
 * pair, classic discovery, and the bonding broadcasts.
 */
@Module
public class GlobalBleModule {
  /** The one thread the BLE links run on. */
  @Provides @SingleIn(AppScope.class)
  Handler provideBleExecutor() {
    // start() must come before getLooper(), which returns null on a thread that is not yet alive.
    HandlerThread thread = new HandlerThread("Sq-BLE");
    thread.start();
    return new Handler(thread.getLooper());
  }

  @Provides @SingleIn(AppScope.class)
  static Thread provideBleThread(Handler bleExecutor) {
    return bleExecutor.getLooper().getThread();
  }

  @Provides @SingleIn(AppScope.class)
  static ThreadEnforcer provideBleThreadEnforcer(Thread bleThread) {
    // This enforcer checks against the BLE thread; the scanner and discoverer below get the
    // separate @Main enforcer.
    return ThreadEnforcer.Companion.invoke(() -> bleThread);
  }

  @Provides @SingleIn(AppScope.class)
  static CoroutineDispatcher provideBleDispatcher(Handler bleExecutor) {
    // Coroutine steps are posted to the same Handler, so they run on the BLE thread in order with
    // its other messages; the name labels the dispatcher.
    return HandlerDispatcherKt.from(bleExecutor, "Sq-BLE");
  }

  @Provides @SingleIn(AppScope.class)
  BleBondingBroadcastReceiver provideBleBondingBroadcastReceiver() {
    return new BleBondingBroadcastReceiver();
  }

  @Provides @SingleIn(AppScope.class)
  BleScanFilter provideBleScanFilter() {
    return new BleScanFilter(new com.squareup.btscan.BleScanFilter());
  }

  @Provides @SingleIn(AppScope.class)
  BleScanner provideBleScanner(BluetoothUtils bluetoothUtils, MainThread mainThread,
      SystemBleScanner systemBleScanner, BleScanFilter bleScanFilter,
      @Main ThreadEnforcer threadEnforcer) {
    // Gets the main-thread executor and the @Main enforcer, not the BLE Handler or its enforcer.
    return new RealBleScanner(bluetoothUtils, mainThread, systemBleScanner, bleScanFilter,
        threadEnforcer);
  }

  @Provides @SingleIn(AppScope.class)
  BluetoothDiscoverer provideBluetoothDiscoverer(Provider<BluetoothAdapter> bluetoothAdapter,
      BluetoothUtils bluetoothUtils, MainThread mainThread, @Main ThreadEnforcer threadEnforcer) {
    return new BluetoothDiscoverer(bluetoothAdapter, bluetoothUtils, mainThread, threadEnforcer);
  }

  @Provides @SingleIn(AppScope.class)
  BluetoothDiscoveryBroadcastReceiver provideBluetoothDiscoveryBroadcastReceiver(
      BluetoothDiscoverer bluetoothDiscoverer) {
    return new BluetoothDiscoveryBroadcastReceiver(bluetoothDiscoverer);
  }

  /** The pieces that reach the device's Bluetooth hardware. */
  @Module
  public static class Prod {
    @Provides
    BluetoothDevicesCountInitializer provideBluetoothDevicesCountInitializer(
        Application application, RealCardReaderListeners cardReaderListeners,
        Provider<BluetoothAdapter> bluetoothAdapter, BluetoothUtils bluetoothUtils) {
      // Unscoped, so the BluetoothManager is looked up from the Application each time an
      // initializer is built.
      BluetoothManager bluetoothManager =
          (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
      return new RealBluetoothDevicesCountInitializer(application, bluetoothManager,
          cardReaderListeners, bluetoothAdapter, bluetoothUtils);
    }

    @Provides @SingleIn(AppScope.class)
    SystemBleScanner provideSystemBleScanner(BluetoothUtils bluetoothUtils,
        Provider<BluetoothLeScanner> bluetoothLeScanner, Provider<BleScanner> bleScanner,
        BleScanFilter bleScanFilter) {
      // The LE scanner and BleScanner stay Providers, so neither is resolved while this is built.
      return new SystemBleScanner(bluetoothUtils, bluetoothLeScanner, bleScanner, bleScanFilter);
    }
  }
}
