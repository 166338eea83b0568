/*
 * Runs each GATT operation on one connected device in the same way. A start call that returns
 * false is thrown at once as a BleError, because no callback will follow it. Otherwise the broker
 * waits for the matching callback, and a callback with a non-success status is thrown as well,
 * carrying that status. Reads and writes log a timing event before they start. A subscription
 * registers its channel with the broker before it writes the descriptor, and bonding goes straight
 * to the device.
 */
package com.squareup.blecoroutines

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnCharacteristicRead
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnCharacteristicWrite
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnDescriptorWrite
import com.squareup.blecoroutines.DelegatingGattCallback.CallbackData.OnServicesDiscovered
import com.squareup.tmn.TmnTimings
import com.squareup.tmn.What
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A connected GATT: each operation is started on [gatt] and waits, through the [broker], for the
 * callback that ends it; a disconnection ends it with an error.
 */
internal class RealConnection(
  private val gatt: BluetoothGatt,
  private val broker: GattCallbackBroker,
  private val tmnTimings: TmnTimings
) : Connection {
  /**
   * This is the broker's own deferred, so it completes when the broker's does.
   */
  override val onDisconnection: Deferred<Int> = broker.onDisconnection

  override suspend fun discoverServices() {
    // The type argument picks which callback the broker waits for.
    val result = broker.runAndWaitForCallback<OnServicesDiscovered> {
      if (!gatt.discoverServices()) throw BleError(Event.SERVICE_DISCOVERY_FAILED)
    }
    // A callback came, but with a failure status, and that status goes into the error.
    if (result.status != GATT_SUCCESS) {
      throw BleError(Event.SERVICE_DISCOVERY_FAILED, gattStatus = result.status)
    }
  }

  override fun findCharacteristic(
    service: UUID,
    characteristic: UUID
  ): BluetoothGattCharacteristic? {
    // Never returns null: a missing service or characteristic is thrown as a BleError that names
    // the UUIDs.
    val gattService = gatt.getService(service) ?: throw BleError(Event.SERVICE_MISSING, service = service)
    return gattService.getCharacteristic(characteristic)
        ?: throw BleError(Event.CHARACTERISTIC_MISSING, service = service, characteristic = characteristic)
  }

  override suspend fun readCharacteristic(
    serviceUuid: UUID,
    uuid: UUID
  ): BluetoothGattCharacteristic {
    val characteristic = findCharacteristic(serviceUuid, uuid)
    // Marked before the request starts, so the timing event is logged even when the read then
    // fails.
    tmnTimings.event(What.GATT_READ_CHARACTERISTIC)
    val result = broker.runAndWaitForCallback<OnCharacteristicRead> {
      if (!gatt.readCharacteristic(characteristic)) {
        throw BleError(Event.CHARACTERISTIC_READ_FAILED, serviceUuid, uuid)
      }
    }
    if (result.status != GATT_SUCCESS) {
      throw BleError(Event.CHARACTERISTIC_READ_FAILED, serviceUuid, uuid, gattStatus = result.status)
    }
    // Returns the characteristic carried by the read callback, not the one looked up above.
    return result.characteristic
  }

  override suspend fun writeCharacteristic(characteristic: BluetoothGattCharacteristic) {
    tmnTimings.event(What.GATT_WRITE_CHARACTERISTIC)
    val result = broker.runAndWaitForCallback<OnCharacteristicWrite> {
      if (!gatt.writeCharacteristic(characteristic)) {
        throw BleError(Event.CHARACTERISTIC_WRITE_FAILED, characteristic = characteristic.uuid)
      }
    }
    if (result.status != GATT_SUCCESS) {
      throw BleError(
        Event.CHARACTERISTIC_WRITE_FAILED, characteristic = characteristic.uuid,
        gattStatus = result.status
      )
    }
  }

  /** Turns on the characteristic's notifications; each one then comes out of the channel. */
  override suspend fun subscribeToCharacteristic(
    serviceUuid: UUID,
    uuid: UUID,
    descriptorUuid: UUID
  ): ReceiveChannel<BluetoothGattCharacteristic> {
    // The !! cannot fire, since findCharacteristic throws instead of returning null.
    val characteristic = findCharacteristic(serviceUuid, uuid)!!
    val descriptor = characteristic.getDescriptor(descriptorUuid)
        ?: throw BleError(Event.DESCRIPTOR_MISSING, serviceUuid, uuid, descriptorUuid)
    // This turns on local delivery of notifications; the descriptor write below is what tells the
    // device itself to send them.
    if (!gatt.setCharacteristicNotification(characteristic, true)) {
      throw BleError(Event.CHARACTERISTIC_SUBSCRIBE_FAILED, serviceUuid, uuid)
    }
    // With an unlimited buffer, the broker's sends never suspend or drop a notification, however
    // slowly the caller reads.
    val channel = Channel<BluetoothGattCharacteristic>(Channel.UNLIMITED)
    // Registered before the descriptor write, so a notification that arrives as soon as the write
    // lands already has a channel to go to.
    broker.addSubscription(uuid, channel)
    descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
    val result = broker.runAndWaitForCallback<OnDescriptorWrite> {
      if (!gatt.writeDescriptor(descriptor)) {
        throw BleError(Event.DESCRIPTOR_WRITE_FAILED, serviceUuid, uuid, descriptorUuid)
      }
    }
    if (result.status != GATT_SUCCESS) {
      throw BleError(
        Event.DESCRIPTOR_WRITE_FAILED, serviceUuid, uuid, descriptorUuid, gattStatus = result.status
      )
    }
    return channel
  }

  /**
   * Both bonding calls pass the caller's timeout and context to the device's extension functions.
   */
  override suspend fun createBond(
    timeoutMs: Long,
    context: Context
  ) = gatt.device.createBond(timeoutMs, context)

  override suspend fun removeBond(
    timeoutMs: Long,
    context: Context
  ) = gatt.device.removeBond(timeoutMs, context)

  /**
   * Read straight from the device with no waiting; the value is one of the platform's bond state
   * constants.
   */
  override fun getBondState(): Int = gatt.device.bondState
}
