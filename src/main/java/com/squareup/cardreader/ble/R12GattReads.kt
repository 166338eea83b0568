/*
 * Reads and subscribes to characteristics of the reader's LCR GATT service over a blecoroutines
 * Connection. Each read goes through readLcrCharacteristic, which fixes the service UUID, and then
 * decodes the characteristic it gets back with the library's asUint8 or asUint16 helpers, as a
 * string, or as raw bytes. The two channel openers share subscribeToLcrCharacteristic, which
 * passes the service, the characteristic and the client characteristic configuration descriptor.
 * Each opener hands back a channel of characteristic updates.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.asUint16
import com.squareup.blecoroutines.asUint8
import kotlinx.coroutines.channels.ReceiveChannel

/** Reads a characteristic of the reader's service. */
internal suspend fun Connection.readLcrCharacteristic(uuid: java.util.UUID): BluetoothGattCharacteristic =
  readCharacteristic(R12Gatt.UUID_LCR_SERVICE, uuid)

internal suspend fun Connection.readServiceVersion(): Int =
  readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_SERVICE_VERSION).asUint8()

/** The reader's serial number, if it has one to tell. */
internal suspend fun Connection.readSerialNumber(): String? =
  readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_SERIAL_NUMBER).getStringValue(0)
    ?.takeIf { it.isNotEmpty() }

/**
 * A missing value becomes an empty array rather than null, so callers always get a ByteArray.
 */
internal suspend fun Connection.readCommsVersion(): ByteArray =
  readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_COMMS_VERSION).value ?: ByteArray(0)

internal suspend fun Connection.openMtuChannel(): ReceiveChannel<BluetoothGattCharacteristic> =
  subscribeToLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_MTU)

internal suspend fun Connection.openDataChannel(): ReceiveChannel<BluetoothGattCharacteristic> =
  subscribeToLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_DATA)

/**
 * This is shared by both channel openers, so the service and descriptor UUIDs are named in only
 * one place.
 */
private suspend fun Connection.subscribeToLcrCharacteristic(uuid: java.util.UUID) =
  subscribeToCharacteristic(
    R12Gatt.UUID_LCR_SERVICE, uuid, R12Gatt.UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION
  )

/** The connection interval the reader settled on, in units of 1.25 ms as BLE counts it. */
internal suspend fun readConnInterval(connection: Connection): Int =
  connection.readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_CONNECTION_INTERVAL).asUint16()
