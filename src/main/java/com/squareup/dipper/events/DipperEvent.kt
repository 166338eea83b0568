/*
 * Models BLE reader events as a closed set of data classes, each carrying the device it concerns,
 * so consumers can branch exhaustively on the subtype.
 */
package com.squareup.dipper.events

import com.squareup.cardreader.ble.ConnectionState

/** Class denoting BLE Connection Events */
@Deprecated("Use Cardreaders and CardreaderPayments.")
sealed class DipperEvent {
  data class BleAlreadyConnected(override val device: BleDevice) : DipperEvent()
  data class BleConnectionSuccess(override val device: BleDevice) : DipperEvent()
  /**
   * The disconnection state defaults to null, so a failure can be built without one.
   */
  data class BleConnectionFailure(
    override val device: BleDevice,
    val errorType: BleErrorType,
    val attemptNumber: Int,
    val isTerminal: Boolean,
    val disconnectionEvent: ConnectionState.Disconnected? = null
  ) :
      DipperEvent()

  data class PaymentApproved(override val device: BleDevice, val cardReaderId: Int) : DipperEvent()
  data class RssiReceived(override val device: BleDevice, val rssi: Int) : DipperEvent()

  /**
   * Each subclass overrides this, so callers can read the device without matching the subtype.
   */
  abstract val device: BleDevice
}
