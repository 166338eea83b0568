/*
 * Runs the steady-state loop of a connected card reader over BLE. It looks up the data-write and
 * connection-control characteristics once, then selects over disconnection, incoming MTU and data
 * notifications, and outgoing requests. Notifications are forwarded to events. Requests become
 * characteristic writes or reads, each bounded by defaultTimeoutMs. The loop ends only by an
 * exception: a BleError on disconnection or a timeout from any request.
 */
package com.squareup.cardreader.ble

import com.squareup.blecoroutines.BleError
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.Event.DISCONNECTED
import com.squareup.blecoroutines.asUint16
import com.squareup.blecoroutines.asUint8
import com.squareup.blecoroutines.withValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.whileSelect
import kotlinx.coroutines.withTimeout

class RealConnectionManager : ConnectionManager {

  override suspend fun manageConnection(
    connection: Connection,
    negotiatedConnection: NegotiatedConnection,
    events: RealConnectionEvents,
    sendMessageChannel: Channel<SendMessage>,
    executionEnv: Timeouts
  ) {

    // Looked up once before the loop so every later write reuses the same characteristic objects.
    val dataWriteCharacteristic =
      connection.findCharacteristic(R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_WRITE_DATA)

    val controlCharacteristic =
      connection.findCharacteristic(
        R12Gatt.UUID_LCR_SERVICE,
        R12Gatt.UUID_CHARACTERISTIC_CONNECTION_CONTROL
      )

    // Keeps serving events and requests until disconnection throws
    whileSelect {
      // Throwing ends whileSelect and hands the GATT status to the caller as a BleError.
      connection.onDisconnection.onAwait { gattStatus ->
        throw BleError(event = DISCONNECTED, gattStatus = gattStatus)
      }
      negotiatedConnection.mtuChannel.onReceive {
        events.publishMtu(it.asUint8())
        true
      }
      negotiatedConnection.dataChannel.onReceive {
        events.publishData(it.value)
        true
      }
      // Requests are handled one at a time, so while one waits for its response, notifications are
      // not taken from their channels.
      sendMessageChannel.onReceive {
        when (it) {
          is SendMessage.WriteData ->
            withTimeout(executionEnv.defaultTimeoutMs) {
              connection.writeCharacteristic(dataWriteCharacteristic.withValue(it.data))
            }
          is SendMessage.ReadAckVector ->
            it.result.complete(
              withTimeout(executionEnv.defaultTimeoutMs) {
                connection.readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_READ_ACK_VECTOR)
                  .asUint16()
              }
            )
          is SendMessage.ReadMtu ->
            it.result.complete(
              withTimeout(executionEnv.defaultTimeoutMs) {
                connection.readLcrCharacteristic(R12Gatt.UUID_CHARACTERISTIC_READ_MTU)
                  .asUint8()
              }
            )
          is SendMessage.ForgetBond -> withTimeout(executionEnv.defaultTimeoutMs) {
            connection.writeCharacteristic(
              controlCharacteristic.withValue(R12Gatt.ConnectionControlCommands.FORGET_BOND.value())
            )
          }
          is SendMessage.ReadConnInterval -> {
            // The interval is published as an event instead of being completed into a request
            // result.
            val connInterval =
              withTimeout(executionEnv.defaultTimeoutMs) { readConnInterval(connection) }
            events.publishConnectionInterval(connInterval)
          }
        }
        // Returning true keeps whileSelect looping after each request.
        true
      }
    }
  }
}
