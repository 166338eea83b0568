package com.squareup.cardreader.ble

/** What the native BLE backend asks of the Bluetooth link. */
interface BleBackend {
  fun writeToCharacteristic(data: ByteArray)
  fun readFromCharacteristicAckVector()
  fun readFromCharacteristicMTU()
}
