package com.squareup.cardreader

import android.bluetooth.BluetoothDevice
import com.squareup.cardreader.ble.RealBleScanResult

/** A Bluetooth device a card reader may be reached through: its name, its address and the device. */
interface WirelessConnection {
  val name: String?
  val address: String
  val bluetoothDevice: BluetoothDevice

  object Factory {
    @JvmStatic
    fun forBluetoothDevice(device: BluetoothDevice): WirelessConnection = RealBleScanResult(device, false)
  }
}
