package com.squareup.blecoroutines

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT16
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8

/** The characteristic with [value] set; a characteristic that wasn't found is an error. */
@Throws(BleError::class)
public fun BluetoothGattCharacteristic?.withValue(value: ByteArray?): BluetoothGattCharacteristic {
  if (this == null) throw BleError(Event.CHARACTERISTIC_MISSING)
  setValue(value)
  return this
}

/** The value's first byte, unsigned. */
public fun BluetoothGattCharacteristic.asUint8(): Int = getIntValue(FORMAT_UINT8, 0)
    ?: throw BleError(Event.CHARACTERISTIC_READ_FAILED, characteristic = uuid, message = "empty value")

/** The value's first two bytes, an unsigned little-endian number. */
public fun BluetoothGattCharacteristic.asUint16(): Int = getIntValue(FORMAT_UINT16, 0)
    ?: throw BleError(Event.CHARACTERISTIC_READ_FAILED, characteristic = uuid, message = "short value")
