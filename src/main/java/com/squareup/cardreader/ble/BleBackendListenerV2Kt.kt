/*
 * Supports the BLE listener with three helpers: the disconnect status that marks a reader-ended
 * connection, a mapping from a Disconnected state to the error type used in failure events and
 * pairing callbacks, and a translation of state-machine states into the legacy connection states
 * written to event logs.
 */
@file:JvmName("BleBackendListenerV2Kt")

package com.squareup.cardreader.ble

import com.squareup.blecoroutines.Event
import com.squareup.dipper.events.BleConnectionState
import com.squareup.dipper.events.BleErrorType

/**
 * Compared with a Disconnected state's disconnectStatus; a match triggers force-unpair handling
 * and logging.
 */
internal const val CONNECTION_TERMINATED_BY_READER = 19

/**
 * Branches are tested in order, so a service-version connection error wins over a BLE error event:
 * SERVICE_CHARACTERISTIC_VERSION together with a TIMEOUT event gives SERVICE_VERSION_INCOMPATIBLE.
 * If both errors are null, or match no branch, the result is UNKNOWN_ERROR_TYPE.
 */
internal fun decodeErrorType(disconnection: ConnectionState.Disconnected) =
  when {
    disconnection.connectionError?.connectionEvent == Error.SERVICE_CHARACTERISTIC_VERSION ->
      BleErrorType.SERVICE_VERSION_INCOMPATIBLE
    disconnection.bleError?.event == Event.TIMEOUT -> BleErrorType.TIMEOUT
    disconnection.bleError?.event == Event.CREATE_BOND_FAILED -> BleErrorType.UNABLE_TO_CREATE_BOND
    else -> BleErrorType.UNKNOWN_ERROR_TYPE
  }

/**
 * Maps each state to the legacy state of the same name. The when is used as a value and has no
 * else branch, so the compiler requires every R12State case to be listed here.
 */
internal fun toLegacyState(it: R12State) = when (it) {
  R12State.CREATED -> BleConnectionState.CREATED
  R12State.WAITING_FOR_CONNECTION_TO_READER -> BleConnectionState.WAITING_FOR_CONNECTION_TO_READER
  R12State.WAITING_FOR_SERVICE_DISCOVERY -> BleConnectionState.WAITING_FOR_SERVICE_DISCOVERY
  R12State.WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION ->
    BleConnectionState.WAITING_FOR_SERVICE_CHARACTERISTIC_VERSION
  R12State.WAITING_FOR_SERIAL_NUMBER -> BleConnectionState.WAITING_FOR_SERIAL_NUMBER
  R12State.WAITING_FOR_BOND_STATUS_FROM_READER -> BleConnectionState.WAITING_FOR_BOND_STATUS_FROM_READER
  R12State.WAITING_FOR_REMOVE_BOND -> BleConnectionState.WAITING_FOR_REMOVE_BOND
  R12State.WAITING_FOR_BOND -> BleConnectionState.WAITING_FOR_BOND
  R12State.WAITING_FOR_CONNECTION_CONTROL -> BleConnectionState.WAITING_FOR_CONNECTION_CONTROL
  R12State.WAITING_FOR_COMMS_VERSION -> BleConnectionState.WAITING_FOR_COMMS_VERSION
  R12State.WAITING_FOR_MTU_NOTIFICATIONS -> BleConnectionState.WAITING_FOR_MTU_NOTIFICATIONS
  R12State.WAITING_FOR_DATA_NOTIFICATIONS -> BleConnectionState.WAITING_FOR_DATA_NOTIFICATIONS
  R12State.READY -> BleConnectionState.READY
  R12State.WAITING_FOR_DISCONNECTION -> BleConnectionState.WAITING_FOR_DISCONNECTION
  R12State.DISCONNECTED -> BleConnectionState.DISCONNECTED
  R12State.WAITING_FOR_APP_FOREGROUNDED -> BleConnectionState.WAITING_FOR_APP_FOREGROUNDED
  R12State.WAITING_FOR_ANOTHER_PROCESS_TO_DISCONNECT ->
    BleConnectionState.WAITING_FOR_ANOTHER_PROCESS_TO_DISCONNECT
  R12State.WAITING_FOR_DISCONNECTION_REQUESTED_BY_ANOTHER_APP ->
    BleConnectionState.WAITING_FOR_DISCONNECTION_REQUESTED_BY_ANOTHER_APP
  R12State.BLE_LOCK_BROADCAST_TIMED_OUT -> BleConnectionState.BLE_LOCK_BROADCAST_TIMED_OUT
}
