/*
 * Turns Android's GATT callback methods into a single stream of event objects that are handed to
 * one broker. Each override wraps its arguments in the matching CallbackData subclass and calls
 * broker.handle directly, on the thread that delivered the callback. Characteristic events carry a
 * newly built characteristic object rather than the stack's own instance. The read and changed
 * events also record a timing event before the broker sees them.
 */
package com.squareup.blecoroutines

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.squareup.tmn.TmnTimings
import com.squareup.tmn.What

/**
 * Forwards each [BluetoothGattCallback] event to [broker] as a [CallbackData].
 */
internal class DelegatingGattCallback(
  private val broker: GattCallbackBroker,
  private val tmnTimings: TmnTimings
) : BluetoothGattCallback() {

  /**
   * Sealed, so a consumer can branch exhaustively over the event kinds with a when, and every
   * subclass must expose the gatt that raised it.
   */
  sealed class CallbackData {
    /** [connected] is true when newState is STATE_CONNECTED and status is GATT_SUCCESS. */
    data class OnConnectionStateChanged(
      override val gatt: BluetoothGatt,
      val status: Int,
      val newState: Int
    ) : CallbackData() {
      /**
       * Computed once when the event is built. For example, STATE_CONNECTED with status
       * GATT_SUCCESS (0) gives true, while STATE_CONNECTED with any other status, or any other
       * newState, gives false.
       */
      val connected: Boolean = newState == BluetoothProfile.STATE_CONNECTED && status == GATT_SUCCESS
    }
    data class OnServicesDiscovered(
      override val gatt: BluetoothGatt,
      val status: Int
    ) : CallbackData()

    data class OnCharacteristicRead(
      override val gatt: BluetoothGatt,
      val characteristic: BluetoothGattCharacteristic,
      val status: Int
    ) : CallbackData()
    data class OnCharacteristicWrite(
      override val gatt: BluetoothGatt,
      val characteristic: BluetoothGattCharacteristic,
      val status: Int
    ) : CallbackData()
    data class OnCharacteristicChanged(
      override val gatt: BluetoothGatt,
      val characteristic: BluetoothGattCharacteristic
    ) : CallbackData()

    data class OnDescriptorWrite(
      override val gatt: BluetoothGatt,
      val descriptor: BluetoothGattDescriptor,
      val status: Int
    ) : CallbackData()

    data class OnReadRemoteRssi(
      override val gatt: BluetoothGatt,
      val rssi: Int,
      val status: Int
    ) : CallbackData()

    data class OnMtuChanged(
      override val gatt: BluetoothGatt,
      val mtu: Int,
      val status: Int
    ) : CallbackData()

    /**
     * Lets the broker read the originating connection from any event without first casting to a
     * subclass.
     */
    abstract val gatt: BluetoothGatt
  }

  override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
    broker.handle(CallbackData.OnServicesDiscovered(gatt, status))
  }

  override fun onCharacteristicRead(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    status: Int
  ) {
    // The timing mark is taken before broker.handle, so it comes before any work the broker does
    // for this read.
    tmnTimings.event(What.GATT_CALLBACK_ON_CHARACTERISTIC_READ)
    // The event gets a new characteristic built from uuid, properties and permissions plus the
    // current value, not the stack's instance. Descriptors and the owning service are not carried
    // into that copy.
    broker.handle(CallbackData.OnCharacteristicRead(
        gatt, characteristic.copyWithValue(), status
    ))
  }

  override fun onCharacteristicWrite(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    status: Int
  ) {
    // Built the same way as for reads, so write results also hold their own characteristic object.
    broker.handle(CallbackData.OnCharacteristicWrite(
        gatt, characteristic.copyWithValue(), status
    ))
  }

  override fun onCharacteristicChanged(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic
  ) {
    // Only reads and changes are timed; every other callback goes straight to the broker.
    tmnTimings.event(What.GATT_CALLBACK_ON_CHARACTERISTIC_CHANGED)
    // Each notification gets its own copy, taken when the callback runs.
    broker.handle(CallbackData.OnCharacteristicChanged(
        gatt, characteristic.copyWithValue()
    ))
  }

  override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
    // Nothing is filtered here, so disconnects and failed connection attempts also reach the
    // broker.
    broker.handle(CallbackData.OnConnectionStateChanged(gatt, status, newState))
  }

  override fun onDescriptorWrite(
    gatt: BluetoothGatt,
    descriptor: BluetoothGattDescriptor,
    status: Int
  ) {
    // Unlike the characteristic events, the descriptor is passed on as received rather than
    // rebuilt.
    broker.handle(CallbackData.OnDescriptorWrite(gatt, descriptor, status))
  }

  override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
    broker.handle(CallbackData.OnReadRemoteRssi(gatt, rssi, status))
  }

  override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
    broker.handle(CallbackData.OnMtuChanged(gatt, mtu, status))
  }
}

/**
 * Clones the characteristic including its value.
 */
fun BluetoothGattCharacteristic.copyWithValue(): BluetoothGattCharacteristic =
    BluetoothGattCharacteristic(uuid, properties, permissions)
        .withValue(value)
