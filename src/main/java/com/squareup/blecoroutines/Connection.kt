package com.squareup.blecoroutines

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.UUID

/**
 * Represents an existing connection that can be used to send commands.
 */
public interface Connection {
  /**
   * Completes when this connection is disconnected.
   */
  public val onDisconnection: Deferred<Int>

  /**
   * Tells the Gatt server to re-discover the services exposed by this peripheral.
   */
  public suspend fun discoverServices()

  /**
   * Allows to easily find a characteristic by it's service and characteristic values.
   * @return A characteristic, if previously discovered, or `null` otherwise.
   */
  @Throws(BleError::class)
  public fun findCharacteristic(
    service: UUID,
    characteristic: UUID
  ): BluetoothGattCharacteristic?

  /**
   * Allows to read the characteristics' values.
   * @return The characteristic, with its value read.
   */
  public suspend fun readCharacteristic(
    serviceUuid: UUID,
    uuid: UUID
  ): BluetoothGattCharacteristic

  /**
   * Allows to write a value to the provided characteristic.
   */
  public suspend fun writeCharacteristic(characteristic: BluetoothGattCharacteristic)

  /**
   * Allows to subscribe to a characteristic's changes.
   * @param serviceUuid The service's UUID.
   * @param uuid The characteristic's UUID.
   * @param descriptorUuid The descriptor UUID.
   * @return A channel of characteristics.
   */
  public suspend fun subscribeToCharacteristic(
    serviceUuid: UUID,
    uuid: UUID,
    descriptorUuid: UUID
  ): ReceiveChannel<BluetoothGattCharacteristic>

  /**
   * This method will trigger the bonding process for this connection's peripheral.
   * @param timeoutMs the bonding-timeout, in milliseconds.
   * @param context the current [Context] of the application. This context should be from which we're invoking the bonding.
   * @throws [BleError] if the bonding failed or times-out.
   */
  @Throws(BleError::class)
  public suspend fun createBond(
    timeoutMs: Long,
    context: Context
  )

  /**
   * This method will trigger the bond-removing process for this connection's peripheral.
   * @param timeoutMs the bond-removing-timeout, in milliseconds.
   * @param context the current [Context] of the application. This context should be from which we're invoking the bonding.
   * @throws [BleError] if the process failed or times-out.
   */
  @Throws(BleError::class)
  public suspend fun removeBond(
    timeoutMs: Long,
    context: Context
  )

  /**
   * To obtain the BondState of this connection
   * @return The BondState associated to this device
   * */
  public fun getBondState(): Int
}
