package com.squareup.cardreader.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.squareup.blecoroutines.BleError
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.withValue
import com.squareup.cardreader.ble.R12State.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/*
  Handles the "initialize" part of the connection, and produces a `NegotiatedConnection` that can
  be used later.
 */
internal class RealConnectionNegotiator : ConnectionNegotiator {
  /**
   * Also cancelled by the coroutine timeouts below.
   */
  @Throws(BleError::class, ConnectionError::class)
  override suspend fun negotiateConnection(
    events: RealConnectionEvents,
    connection: Connection,
    context: Context,
    timeouts: Timeouts
  ): NegotiatedConnection {
    // Discover the services.
    events.publishLoggingState(WAITING_FOR_SERVICE_DISCOVERY)
    // On expiry withTimeout throws TimeoutCancellationException, which ends negotiation.
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.discoverServices()
    }

    // Make sure the service characteristic version is what we expect.
    events.publishLoggingState(WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION)
    val characteristicVersion = withTimeout(timeouts.defaultTimeoutMs) {
      connection.readServiceVersion()
    }
    // Any service version other than 0x01 ends negotiation before bonding or writes.
    if (characteristicVersion != 0x01) {
      throw ConnectionError(Error.SERVICE_CHARACTERISTIC_VERSION)
    }

    // Get the device's serial number.
    events.publishLoggingState(WAITING_FOR_SERIAL_NUMBER)
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.readSerialNumber()
    }?.let {
      events.publishDeviceInfo(DeviceInfo.Serial(it))
    }

    // Wait before checking the bond state.
    delay(timeouts.setupBondingDelayMs)

    // Sampled once, after the delay; later changes to the bond state are not seen.
    val isBonded = connection.getBondState() == BluetoothDevice.BOND_BONDED
    // Ask the reader whether it considers itself bonded to us.
    events.publishLoggingState(WAITING_FOR_BOND_STATUS_FROM_READER)
    val readerBondStatus = withTimeout(timeouts.defaultTimeoutMs) {
      readBondStatus(connection)
    }
    // Only BONDING_FAILED aborts here; every other status falls through to the bond decision
    // below.
    when (readerBondStatus) {
      R12Gatt.BondStatus.BONDING_FAILED ->
        throw ConnectionError(Error.BONDING_FAILED)
      else -> Unit
    }

    // Three outcomes. Not bonded locally means a new bond whatever the reader reports. Bonded
    // locally and the reader reports BONDED_TO_CONNECTED_PEER means no bonding step. Bonded
    // locally with any other reader status means the bond is removed and negotiation aborts.
    if (!isBonded || readerBondStatus == R12Gatt.BondStatus.BONDED_TO_CONNECTED_PEER) {
      // Reached when either side lacks the bond; false only when both agree we are bonded.
      if (!isBonded || readerBondStatus != R12Gatt.BondStatus.BONDED_TO_CONNECTED_PEER) {
        // Time to create a new bond
        events.publishLoggingState(WAITING_FOR_BOND)
        connection.createBond(timeouts.bondingTimeoutMs, context)
      } else {
        // We don't need to bond because we're already bonded
      }
    } else {
      // We think we're bonded, but the reader doesn't think we are.
      // We can't tell the reader that we're already bonded, so lets delete the bond so we can
      // try again.
      events.publishLoggingState(WAITING_FOR_REMOVE_BOND)
      connection.removeBond(timeouts.bondingTimeoutMs, context)
      // But lets notify the process, so it can handle restarting the reconnection process.
      throw ConnectionError(Error.REMOVED_BOND)
    }

    // Negotiate MTU and connection interval, then flush any lingering data mojo.
    events.publishLoggingState(WAITING_FOR_CONNECTION_CONTROL)
    val connectionControl =
      connection.findCharacteristic(R12Gatt.UUID_LCR_SERVICE, R12Gatt.UUID_CHARACTERISTIC_CONNECTION_CONTROL)

    // The three control writes run in this order, each with its own timeout.
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.writeCharacteristic(
        connectionControl.withValue(R12Gatt.ConnectionControlCommands.EXCHANGE_MTU.value())
      )
    }
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.writeCharacteristic(
        connectionControl.withValue(R12Gatt.ConnectionControlCommands.UPDATE_CONN_PARAMS.value())
      )
    }
    withTimeout(timeouts.defaultTimeoutMs) {
      connection.writeCharacteristic(
        connectionControl.withValue(R12Gatt.ConnectionControlCommands.RESET_TRANSPORT.value())
      )
    }

    // Read the comms version.
    events.publishLoggingState(WAITING_FOR_COMMS_VERSION)
    val commsVersion = withTimeout(timeouts.defaultTimeoutMs) {
      connection.readCommsVersion()
    }

    // Open the notification channel for MTU info.
    events.publishLoggingState(WAITING_FOR_MTU_NOTIFICATIONS)
    val mtuNotifications = withTimeout(timeouts.defaultTimeoutMs) {
      connection.openMtuChannel()
    }

    // Open the notification channel for data.
    events.publishLoggingState(WAITING_FOR_DATA_NOTIFICATIONS)
    val dataNotifications = withTimeout(timeouts.defaultTimeoutMs) {
      connection.openDataChannel()
    }

    return NegotiatedConnection(commsVersion, mtuNotifications, dataNotifications)
  }
}
