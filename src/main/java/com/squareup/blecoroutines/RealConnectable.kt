package com.squareup.blecoroutines

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import com.squareup.tmn.TmnTimings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.selects.select

internal class RealConnectable(
  private val mainDispatcher: CoroutineDispatcher,
  private val device: BluetoothDevice,
  private val tmnTimings: TmnTimings,
) : Connectable {

  private var bluetoothGatt: BluetoothGatt? = null
  override val onDisconnection = CompletableDeferred<Int>()
  private val callbackBroker = GattCallbackBroker(device.address, onDisconnection)

  override suspend fun connectGatt(
    context: Context,
    autoConnect: Boolean,
  ): Connection = withContext(mainDispatcher) {
    // The gatt is never cleared, so only the first call can connect.
    if (bluetoothGatt != null) {
      throw BleError(Event.ALREADY_CONNECTING)
    }
    val callback = DelegatingGattCallback(callbackBroker, tmnTimings)
    val gatt = device.connectGatt(context, autoConnect, callback)
        ?: throw BleError(Event.CONNECTION_FAILED)
    bluetoothGatt = gatt

    // Whichever callback arrives first wins, so a disconnection before the connection completes
    // fails the call instead of hanging.
    select {
      callbackBroker.onConnection.onAwait {
        RealConnection(gatt, callbackBroker, tmnTimings)
      }
      onDisconnection.onAwait {
        throw BleError(Event.CONNECTION_FAILED)
      }
    }
  }

  /**
   * Disconnects both ends of the connection by
   * - calling BluetoothGatt.disconnect()
   * - if successful waiting for disconnection callback
   * - ensuring gatt.close() is called afterwards.
   *
   * Or if disconnection is called without first connecting successfully
   * the result of the call is discarded (nothing to do).
   *
   * Or if the disconnection callback is not received after timeout
   * gatt.close() is called and [onDisconnection] is completed with 0.
   *
   * @param timeoutMillis - how long to wait for disconnection to complete successfully.
   */
  override suspend fun disconnectWithTimeout(timeoutMillis: Long): Int = withContext(mainDispatcher) {
    val gatt = bluetoothGatt ?: return@withContext 0
    gatt.disconnect()
    try {
      withTimeout(timeoutMillis) {
        onDisconnection.await()
      }
    } catch (ignored: CancellationException) {
      onDisconnection.complete(0)
      0
    } finally {
      // Runs on success, timeout or cancellation, so the gatt is always closed.
      gatt.close()
    }
  }

  override suspend fun readRssi(): Int? = withContext(mainDispatcher) {
    val gatt = bluetoothGatt ?: return@withContext null
    val success = gatt.readRemoteRssi()
    // A false return means no RSSI callback will come, so waiting would never return.
    if (!success) return@withContext null
    callbackBroker.onReadRemoteRssi.receive()
  }
}
