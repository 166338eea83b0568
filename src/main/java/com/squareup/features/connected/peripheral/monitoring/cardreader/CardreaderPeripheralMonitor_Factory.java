/*
 * Builds CardreaderPeripheralMonitor objects for Dagger from four collaborators: the card readers,
 * the Bluetooth helpers, the offline mode monitor and the connectivity monitor. create() only
 * wraps the four providers. On every call, get() asks each provider for one value and passes them
 * to newInstance(), which runs the constructor. The factory keeps nothing but its providers, so
 * each get() constructs a new monitor.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardreaderPeripheralMonitor_Factory
    implements Factory<CardreaderPeripheralMonitor> {
  private final Provider<Cardreaders> cardreadersProvider;

  /**
   * The wildcard lets a provider of any BluetoothUtils subtype be supplied, as with the
   * connectivity provider below. get() still passes the value on typed as BluetoothUtils.
   */
  private final Provider<? extends BluetoothUtils> bluetoothProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<? extends ConnectivityMonitor> connectivityMonitorProvider;

  public CardreaderPeripheralMonitor_Factory(Provider<Cardreaders> cardreadersProvider,
      Provider<? extends BluetoothUtils> bluetoothProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.bluetoothProvider = bluetoothProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public CardreaderPeripheralMonitor get() {
    // Providers are asked left to right. If one throws, the providers after it are never asked and
    // no monitor is built.
    return newInstance(cardreadersProvider.get(), bluetoothProvider.get(),
        offlineModeMonitorProvider.get(), connectivityMonitorProvider.get());
  }

  public static CardreaderPeripheralMonitor_Factory create(
      Provider<Cardreaders> cardreadersProvider, Provider<? extends BluetoothUtils> bluetoothProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<? extends ConnectivityMonitor> connectivityMonitorProvider) {
    return new CardreaderPeripheralMonitor_Factory(cardreadersProvider, bluetoothProvider,
        offlineModeMonitorProvider, connectivityMonitorProvider);
  }

  public static CardreaderPeripheralMonitor newInstance(Cardreaders cardreaders,
      BluetoothUtils bluetooth, OfflineModeMonitor offlineModeMonitor,
      ConnectivityMonitor connectivityMonitor) {
    // Argument order matches the constructor: readers, Bluetooth, offline monitor, connectivity
    // monitor.
    return new CardreaderPeripheralMonitor(cardreaders, bluetooth, offlineModeMonitor,
        connectivityMonitor);
  }
}
