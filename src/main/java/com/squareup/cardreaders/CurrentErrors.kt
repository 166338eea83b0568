/*
 * Collects a reader's connection errors and maps them to a DisconnectionReason, pairing the chosen
 * cause with the connected flag; reason is null when no error is recorded.
 */
package com.squareup.cardreaders

import com.squareup.blecoroutines.Event

data class CurrentErrors(
  var connected: Boolean = false,
  var bleError: BleError? = null,
  var lcrError: LcrOutput.LcrFailed? = null
) {
  fun reason(): DisconnectionReason? = cause()?.let { cause -> DisconnectionReason(connected, cause) }

  private fun cause(): Reason? {
    // Branch order sets priority: disabled Bluetooth wins, then any LCR failure, then BLE details;
    // e.g. lcrError BackendFailed with a BLE timeout yields ErrorConnecting.
    return when {
      bleError?.bluetoothWasDisabled == true -> Reason.BluetoothDisabled
      lcrError != null -> {
        when (lcrError!!.failure) {
          LcrFailure.BackendFailed, LcrFailure.UnknownReaderType, LcrFailure.FeatureFlagsFailed -> Reason.ErrorConnecting
        }
      }
      bleError == null -> null
      bleError!!.disconnection.connectionError?.connectionEvent == com.squareup.cardreader.ble.Error.SERVICE_CHARACTERISTIC_VERSION -> Reason.ServiceVersionIncompatible
      bleError!!.disconnection.bleError?.event == Event.TIMEOUT -> Reason.Timeout
      bleError!!.disconnection.bleError?.event == Event.CREATE_BOND_FAILED -> Reason.UnableToCreateBond
      else -> Reason.Unknown
    }
  }
}
