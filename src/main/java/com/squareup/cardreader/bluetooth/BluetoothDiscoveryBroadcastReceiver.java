/*
 * Routes classic Bluetooth discovery broadcasts to a BluetoothDiscoverer by intent action:
 * discovery started, discovery finished, and device found. Found devices are passed on only when
 * their name starts with the Miura prefix, wrapped in a RealBleScanResult whose lookingToPair is
 * false. Intents with other actions do nothing.
 */
package com.squareup.cardreader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.squareup.cardreader.ble.RealBleScanResult;

/**
 * Hands the system's Bluetooth classic discovery broadcasts to the {@link BluetoothDiscoverer}:
 * discovery starting and finishing, and each Miura reader found.
 */
public class BluetoothDiscoveryBroadcastReceiver extends BroadcastReceiver {
  private static final String MIURA_NAME_PREFIX = "Miura";

  private final BluetoothDiscoverer bluetoothDiscoverer;

  public BluetoothDiscoveryBroadcastReceiver(BluetoothDiscoverer bluetoothDiscoverer) {
    this.bluetoothDiscoverer = bluetoothDiscoverer;
  }

  /** Miura readers name themselves "Miura" and their number. */
  public static boolean deviceIsMiuraDevice(BluetoothDevice device) {
    String name = device.getName();
    // getName can return null when the device's name is not known, and such a device is not
    // counted as a Miura reader.
    return name != null && name.startsWith(MIURA_NAME_PREFIX);
  }

  @Override public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
      bluetoothDiscoverer.onDiscoveryStarted();
    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
      bluetoothDiscoverer.onDiscoveryFinished();
    } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      // The device extra may be missing, so it is checked for null before the name test.
      if (device != null && deviceIsMiuraDevice(device)) {
        bluetoothDiscoverer.onDeviceFound(new RealBleScanResult(device, false));
      }
    }
  }
}
