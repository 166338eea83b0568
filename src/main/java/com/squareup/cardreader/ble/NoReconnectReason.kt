package com.squareup.cardreader.ble

/**
 * Reason given when the connection will not be re-established.
 */
enum class NoReconnectReason {
  /**
   * App decision not to reconnect
   */
  REQUESTED_DISCONNECTION,

  /**
   * Card reader pairing mode
   */
  PAIRING_MODE,

  /**
   * A problem bonding
   */
  ERROR_BONDING,

  /**
   * Incompatible version of service
   */
  SERVICE_VERSION,

  BLUETOOTH_DISABLED,
}
