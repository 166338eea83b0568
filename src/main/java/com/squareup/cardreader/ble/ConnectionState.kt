package com.squareup.cardreader.ble

import com.squareup.blecoroutines.BleError

/**
 * State of a BLE connection to the reader.
 */
sealed class ConnectionState {
  /**
   * The connection is being established.
   */
  data class Connecting(val autoconnect: Boolean) : ConnectionState()

  /**
   * Connected to the R12 with the given [commsVersion].
   */
  data class Connected(val commsVersion: ByteArray) : ConnectionState()

  /**
   * Disconnected from the R12. [errorBeforeConnection] is true if an error occurred before the
   * [Connected] state was reached.
   */
  data class Disconnected(
    val errorBeforeConnection: Boolean,
    val bleError: BleError? = null,

    /**
     * Application-level error observed during this connection, if any.
     */
    val connectionError: ConnectionError? = null,

    /**
     * Status reported on disconnection, or null if disconnecting timed out.
     */
    val disconnectStatus: Int? = null,

    /**
     * State of the R12 at disconnection, if known.
     */
    val loggingStateAtDisconnection: R12State? = null
  ) : ConnectionState() {

    /**
     * `true` if no [disconnectStatus] was received, i.e. disconnecting timed out.
     */
    val timedOutDisconnecting = disconnectStatus == null
  }
}
