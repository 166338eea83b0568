package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import com.squareup.cardreader.WirelessConnection

/**
 * A Bluetooth device found by a scan or known as bonded. [lookingToPair] tells whether it was
 * advertising to be paired. Equal when the device is, so a device is kept once per set.
 */
data class RealBleScanResult(
  override val bluetoothDevice: BluetoothDevice,
  val lookingToPair: Boolean
) : WirelessConnection {
  override val name: String?
    get() = bluetoothDevice.name

  override val address: String
    get() = bluetoothDevice.address
}
