/*
 * Runs one Bluetooth device search at a time and streams the devices it finds. startSearch starts
 * adapter discovery and creates a ReplaySubject whose non-null value marks an active search. The
 * package-private callbacks feed discovery events in: onDeviceFound pushes devices into the
 * subject, and onDiscoveryFinished schedules discovery to start again after RESTART_DELAY while
 * the search is still active. stopSearch cancels the pending restart and the discovery, completes
 * the subject and clears it, so startSearch may be called again.
 */
package com.squareup.cardreader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.ble.RealBleScanResult;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

import shadow.timber.log.Timber;

/**
 * Implements a {@link WirelessSearcher} for bluetooth devices. This class is not thread safe, and
 * must only be accessed from the main thread.
 */
public class BluetoothDiscoverer implements WirelessSearcher {
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  private final BluetoothUtils bluetoothUtils;
  private final MainThread mainThread;
  private final ThreadEnforcer threadEnforcer;
  /**
   * Delay passed to executeDelayed before discovery is started again after a round finishes.
   */
  private static final int RESTART_DELAY = 5000;

  /**
   * Non-null only between startSearch and stopSearch. Because it replays, a late subscriber still
   * receives devices found earlier in the same search.
   */
  private ReplaySubject<WirelessConnection> bluetoothDeviceReplaySubject;

  public BluetoothDiscoverer(Provider<BluetoothAdapter> bluetoothAdapterProvider, BluetoothUtils bluetoothUtils,
      MainThread mainThread, @Main ThreadEnforcer threadEnforcer) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bluetoothUtils = bluetoothUtils;
    this.mainThread = mainThread;
    this.threadEnforcer = threadEnforcer;
  }

  /**
   * Kept in a field so that stopSearch can cancel the same instance that onDiscoveryFinished
   * scheduled.
   */
  private Runnable runnable = new Runnable() {
    @Override public void run() {
      bluetoothAdapterProvider.get().startDiscovery();
    }
  };

  @Override public void stopSearch() {
    threadEnforcer.confine();
    // Cancelling the queued restart first keeps a pending delayed task from starting discovery
    // again after the stop.
    mainThread.cancel(runnable);
    bluetoothAdapterProvider.get().cancelDiscovery();

    // The null check makes stopSearch a no-op for the subject when no search is running;
    // onComplete ends every subscriber's stream.
    if (bluetoothDeviceReplaySubject != null) {
      bluetoothDeviceReplaySubject.onComplete();
      bluetoothDeviceReplaySubject = null;
    }
  }

  @Override public boolean isSearching() {
    return bluetoothDeviceReplaySubject != null;
  }

  @Override public Observable<WirelessConnection> startSearch() {
    threadEnforcer.confine();
    // The already-searching check comes first, so a second call fails on that even when Bluetooth
    // is off.
    if (isSearching()) {
      throw new IllegalStateException("Scan already started.");
    }
    if (!bluetoothUtils.isEnabled()) {
      throw new IllegalStateException("Bluetooth not enabled.");
    }
    if (!bluetoothUtils.supportsBluetooth()) {
      throw new IllegalStateException("Bluetooth not supported.");
    }

    Timber.tag("BluetoothDiscoverer").d("Started Bluetooth Scan");
    bluetoothAdapterProvider.get().startDiscovery();
    bluetoothDeviceReplaySubject = ReplaySubject.create();

    // Discovery rounds repeat, so the same device can be reported again; filtering by address lets
    // each device reach a subscriber once.
    return bluetoothDeviceReplaySubject.distinct(WirelessConnection::getAddress);
  }

  public Set<WirelessConnection> getBondedDevices() {
    Set<WirelessConnection> bondedDevices = new HashSet<>();
    // Unlike startSearch, this returns an empty set instead of throwing when Bluetooth is off or
    // unsupported.
    if (!bluetoothUtils.isEnabled()) {
      return bondedDevices;
    }
    if (!bluetoothUtils.supportsBluetooth()) {
      return bondedDevices;
    }

    for (BluetoothDevice device : bluetoothAdapterProvider.get().getBondedDevices()) {
      if (BluetoothDiscoveryBroadcastReceiver.deviceIsMiuraDevice(device)) {
        bondedDevices.add(new RealBleScanResult(device, false));
      }
    }
    return bondedDevices;
  }

  void onDiscoveryStarted() {
  }

  void onDiscoveryFinished() {
    // Without this guard a finished round would restart discovery even after stopSearch.
    if (isSearching()) {
      mainThread.executeDelayed(runnable, RESTART_DELAY);
    }
  }

  void onDeviceFound(WirelessConnection result) {
    // Devices reported while no search is running are dropped.
    if (isSearching()) {
      bluetoothDeviceReplaySubject.onNext(result);
    }
  }
}
