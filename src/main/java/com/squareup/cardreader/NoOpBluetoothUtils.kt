/*
 * Stands in for BluetoothUtils where Bluetooth is unavailable: every query answers false, zero or
 * an empty set, and unpairing does nothing.
 */
package com.squareup.cardreader

import android.bluetooth.BluetoothDevice

/**
 * A no-op implementation that reports no Bluetooth support.
 */
class NoOpBluetoothUtils : BluetoothUtils {
  override fun supportsBluetooth(): Boolean {
    return false
  }

  override fun supportsBle(): Boolean {
    return false
  }

  override fun isEnabled(): Boolean {
    return false
  }

  override fun isConnectedBle(device: BluetoothDevice): Boolean {
    return false
  }

  override fun enable(): Boolean {
    return false
  }

  override fun disable(): Boolean {
    return false
  }

  override fun hasPermission(): Boolean {
    return false
  }

  override fun bondedDevices(): Set<BluetoothDevice> {
    return emptySet()
  }

  override fun asWirelessConnection(
    name: String,
    address: String
  ): WirelessConnection {
    // This is the one member that throws instead of answering, so no wireless connection can be
    // built from this implementation.
    throw IllegalStateException("Not supported in no-op")
  }

  override fun unpairDevice(macAddress: String) {}

  override fun bondedDevicesCount(macAddressToExclude: String): Int {
    return 0
  }
}
