/*
 * Runs the BLE connection machine from the test factory against ReaderDevice, which acts as both
 * the Connectable and the open Connection. ReaderDevice serves fixed characteristic values,
 * records writes and lets the test push notifications. The lock passes every request straight
 * through and the bonding delay is zero, so connect goes directly into the GATT exchange.
 * Observers subscribe before connect, and `await` idles the main looper until the expected state
 * or value appears. One test follows connect, data exchange and disconnect; the other checks that
 * a bond reported to another peer ends in disconnect with the bond removed.
 */
package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.content.Context
import android.os.Looper
import com.squareup.blecoroutines.Connectable
import com.squareup.blecoroutines.Connection
import com.squareup.cardreader.ble.R12Gatt.BondStatus
import com.squareup.cardreader.ble.R12Gatt.ConnectionControlCommands
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.thread.AndroidMainThread
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The BLE connection to a reader device that answers as the reader's GATT service does. */
@RunWith(RobolectricTestRunner::class)
class BleConnectionStateMachineV2Test {
  private val device = ReaderDevice()
  /**
   * Lets every connect request through at once, without waiting for a lock.
   */
  private val noLock = object : BleLock {
    override suspend fun requestConnectToDevice(
      macAddress: String,
      events: RealConnectionEvents,
      connectable: Connectable,
      scope: CoroutineScope,
      executionEnv: Timeouts
    ) = Unit
  }
  /**
   * A bonding delay of 0 means no wait before bonding. The RSSI period of 60,000 ms is longer than
   * any five-second await.
   */
  private val machine = Factory.createForTests(
    RuntimeEnvironment.getApplication(), "00:11:22:33:44:55", false, AndroidMainThread.create(),
    Timeouts(setupBondingDelayMs = 0, rssiPeriodMs = 60_000), device, noLock
  )
  /**
   * Created with the field, so every state from the machine's construction onward is captured.
   */
  private val states = machine.events.connectionState.test()

  @Test fun connectsNegotiatesAndCarriesTheReadersData() {
    val serials = machine.events.deviceInfo.test()
    val data = machine.events.data.test()
    machine.connect()

    // The Connected state carries the comms version ReaderDevice serves, 1 2 3.
    val connected = await { states.values().filterIsInstance<ConnectionState.Connected>().firstOrNull() }
    assertArrayEquals(byteArrayOf(1, 2, 3), connected.commsVersion)
    assertEquals(DeviceInfo.Serial("SN-1"), await { serials.values().firstOrNull() })
    // Only writes to the connection control characteristic are compared, in order: MTU exchange,
    // connection parameter update, then transport reset.
    assertEquals(
      listOf(
        ConnectionControlCommands.EXCHANGE_MTU, ConnectionControlCommands.UPDATE_CONN_PARAMS,
        ConnectionControlCommands.RESET_TRANSPORT
      ).map { it.value().toList() },
      device.writes.filter { it.first == R12Gatt.UUID_CHARACTERISTIC_CONNECTION_CONTROL }.map { it.second }
    )

    machine.writeData(byteArrayOf(7, 8))
    // notify needs a subscription for the data characteristic and getValue throws without one.
    // Waiting for this write lets the connection reach that point first.
    await { device.writes.firstOrNull { it.first == R12Gatt.UUID_CHARACTERISTIC_WRITE_DATA } }
    device.notify(R12Gatt.UUID_CHARACTERISTIC_DATA, byteArrayOf(9, 9))
    assertArrayEquals(byteArrayOf(9, 9), await { data.values().firstOrNull() })
    // ReaderDevice serves the bytes 5, 1. Read little-endian that is 5 + 1 × 256 = 261, which is
    // 0x0105.
    assertEquals(0x0105, machine.readAckVector().blockingGet())

    machine.disconnect()
    val disconnected = await { states.values().filterIsInstance<ConnectionState.Disconnected>().firstOrNull() }
    assertEquals(false, disconnected.errorBeforeConnection)
  }

  @Test fun aReaderBondedElsewhereWhileThePhoneHasABondGetsItsBondRemoved() {
    // The bond status is served as its ordinal byte, so setting it before connect changes what the
    // machine reads.
    device.bondStatus = BondStatus.BONDED_TO_OTHER_PEER
    machine.connect()

    val disconnected = await { states.values().filterIsInstance<ConnectionState.Disconnected>().firstOrNull() }
    assertTrue(disconnected.errorBeforeConnection)
    // The connection ends with the REMOVED_BOND error before it was ever connected, and
    // ReaderDevice records that removeBond was called.
    assertEquals(Error.REMOVED_BOND, disconnected.connectionError?.connectionEvent)
    assertTrue(device.bondRemoved)
  }

  /** Runs the main looper, where the events are published, until [found] finds something. */
  private fun <T : Any> await(found: () -> T?): T {
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      found()?.let { return it }
      Thread.sleep(5)
    }
    fail("not found: states ${states.values()}, writes ${device.writes}")
    throw AssertionError()
  }

  /** A reader device with its GATT service, bonded to this phone. */
  private class ReaderDevice : Connectable, Connection {
    var bondStatus = BondStatus.BONDED_TO_CONNECTED_PEER
    var bondRemoved = false
    val writes = mutableListOf<Pair<UUID, List<Byte>>>()
    /**
     * One channel per subscribed characteristic UUID; notify sends into it.
     */
    private val subscriptions = mutableMapOf<UUID, Channel<BluetoothGattCharacteristic>>()
    override val onDisconnection = CompletableDeferred<Int>()

    /**
     * Builds a readable characteristic with the given value; null leaves it with none.
     */
    private fun characteristic(uuid: UUID, value: ByteArray? = null) =
      BluetoothGattCharacteristic(uuid, PROPERTY_READ, 0).apply { setValue(value) }

    fun notify(uuid: UUID, value: ByteArray) {
      // The channels are unlimited, so send inside runBlocking returns without waiting for a
      // receiver.
      runBlocking { subscriptions.getValue(uuid).send(characteristic(uuid, value)) }
    }

    /**
     * Connecting returns this same object as the open Connection.
     */
    override suspend fun connectGatt(context: Context, autoConnect: Boolean): Connection = this

    override suspend fun disconnectWithTimeout(timeoutMillis: Long): Int {
      onDisconnection.complete(0)
      return 0
    }

    override suspend fun readRssi(): Int? = -50

    override suspend fun discoverServices() = Unit

    /**
     * Every lookup succeeds and returns a characteristic with no value.
     */
    override fun findCharacteristic(service: UUID, characteristic: UUID) = characteristic(characteristic)

    override suspend fun readCharacteristic(serviceUuid: UUID, uuid: UUID) = characteristic(
      uuid,
      when (uuid) {
        R12Gatt.UUID_CHARACTERISTIC_SERVICE_VERSION -> byteArrayOf(1)
        R12Gatt.UUID_CHARACTERISTIC_SERIAL_NUMBER -> "SN-1".toByteArray()
        // The bond status byte is the enum's ordinal.
        R12Gatt.UUID_CHARACTERISTIC_BOND_STATUS -> byteArrayOf(bondStatus.ordinal.toByte())
        R12Gatt.UUID_CHARACTERISTIC_COMMS_VERSION -> byteArrayOf(1, 2, 3)
        R12Gatt.UUID_CHARACTERISTIC_READ_ACK_VECTOR -> byteArrayOf(5, 1)
        R12Gatt.UUID_CHARACTERISTIC_READ_MTU -> byteArrayOf(185.toByte())
        R12Gatt.UUID_CHARACTERISTIC_CONNECTION_INTERVAL -> byteArrayOf(24, 0)
        else -> error("no characteristic $uuid")
      }
    )

    override suspend fun writeCharacteristic(characteristic: BluetoothGattCharacteristic) {
      // Stores the UUID with a list copy of the bytes, so later changes to the characteristic do
      // not alter `writes`.
      writes += characteristic.uuid to characteristic.value.toList()
    }

    override suspend fun subscribeToCharacteristic(
      serviceUuid: UUID,
      uuid: UUID,
      descriptorUuid: UUID
    ): ReceiveChannel<BluetoothGattCharacteristic> =
      Channel<BluetoothGattCharacteristic>(Channel.UNLIMITED).also { subscriptions[uuid] = it }

    override suspend fun createBond(timeoutMs: Long, context: Context) = Unit

    override suspend fun removeBond(timeoutMs: Long, context: Context) {
      bondRemoved = true
    }

    /**
     * Reports bonded at the platform level whatever bondStatus holds, so only the characteristic
     * read differs between the tests.
     */
    override fun getBondState() = BluetoothDevice.BOND_BONDED
  }
}
