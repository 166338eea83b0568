package com.squareup.cardreader.ble

/**
 * Carried by ConnectionError with a detail value, as INVALID_BOND_STATUS is with the unmatched
 * index.
 */
enum class Error {
  /**
   * The version of the service characteristic we read from the peripheral was not compatible with
   * our version.
   */
  SERVICE_CHARACTERISTIC_VERSION,

  /**
   * The bond status we read from the peripheral did not match any [R12Gatt.BondStatus].
   */
  INVALID_BOND_STATUS,

  /**
   * The peripheral bond is in a failure state.
   */
  BONDING_FAILED,

  /**
   * Disconnecting timed out.
   */
  TIMEOUT_DISCONNECTING,

  /**
   * The bond was removed.
   */
  REMOVED_BOND,

  /**
   * Cancelled while waiting for a lock.
   */
  CANCELLED_WAITING_FOR_LOCK
}
