package com.squareup.cardreaders

import shadow.timber.log.Timber

/**
 * Errors observed during a single bluetooth connection.
 */
data class ConnectionErrors(
  /**
   * The reason, if any, that the previous connection closed.
   */
  var previousReason: DisconnectionReason? = null,

  /**
   * The errors, if any, recorded for the current connection.
   */
  private var currentState: CurrentErrors = CurrentErrors()
) {

  /**
   * Call between connections: carries this connection's reason forward as previousReason and
   * starts an empty error record.
   */
  fun reset() {
    previousReason = currentState.reason()
    Timber.tag("ConnectionErrors").d("reset: reason = $previousReason")
    currentState = CurrentErrors()
  }

  fun connected() {
    currentState.connected = true
  }

  fun bleError(newError: BleError?) {
    // Only the first BLE error of a connection is kept; later ones are dropped until reset.
    if (currentState.bleError == null) {
      currentState.bleError = newError
    }
  }

  fun lcrError(newError: LcrOutput.LcrFailed) {
    // First LCR failure wins, as with BLE errors.
    if (currentState.lcrError == null) {
      currentState.lcrError = newError
    }
  }
}
