package com.squareup.cardreader

import android.bluetooth.BluetoothDevice

/**
 * Bluetooth capability, state and bonding queries behind one interface. With three bonded devices,
 * bondedDevicesCount of one of their addresses gives 2, while an unknown address gives 3.
 */
interface BluetoothUtils {

  /**
   * Indicates if the device supports bluetooth.
   */
  fun supportsBluetooth(): Boolean

  /**
   * Indicates if the device supports BLE.
   */
  fun supportsBle(): Boolean

  /**
   * Indicates if bluetooth is enabled.
   */
  fun isEnabled(): Boolean

  /**
   * Enables Bluetooth programmatically.
   *
   * @return `true` if enabled, `false` otherwise
   */
  fun enable(): Boolean

  /**
   * @return The set of bonded devices.
   */
  fun bondedDevices(): Set<BluetoothDevice>

  /**
   * @return The count of bonded devices minus the specified mac address to exclude.
   * If a bonded device with the specified mac address to exclude does not exist,
   * the count is just the total number of bonded devices.
   */
  fun bondedDevicesCount(macAddressToExclude: String): Int

  /**
   * Disables Bluetooth programmatically.
   *
   * @return `true` if disabled, `false` otherwise
   */
  fun disable(): Boolean

  /**
   * Indicates if the application has permission to use Bluetooth.
   */
  fun hasPermission(): Boolean

  /**
   * @return `true` iff device is connected and using BLE
   */
  fun isConnectedBle(device: BluetoothDevice): Boolean

  /** Given device name and mac address, construct wireless
   * connection object
   */
  fun asWirelessConnection(
    name: String,
    address: String
  ): WirelessConnection

  /**
   * Unpair the bluetooth device given a valid MAC address.
   */
  fun unpairDevice(macAddress: String)
}
