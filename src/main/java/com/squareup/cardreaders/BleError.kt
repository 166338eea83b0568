package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionState

/*
 * Wraps the disconnection and
 * whether bluetooth was disabled when the error was received.
 */
data class BleError(
  val disconnection: ConnectionState.Disconnected,
  val bluetoothWasDisabled: Boolean
)
