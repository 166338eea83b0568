package com.squareup.cardreader.ble

/**
 * Times out states if BLE calls don't return or respond in time.
 * All times are in ms.
 */
class Timeouts(
  /**
   * Timeout for waiting for a disconnect we initiated.
   */
  val disconnectionTimeoutMs: Long = 10000,
  /**
   * Timeout for waiting for a connection.
   */
  val connectionTimeoutMs: Long = 30000,
  /**
   * Default timeout for other steps of connection. (if no other value is specified)
   */
  val defaultTimeoutMs: Long = 8 * 1000,
  /**
   * Timeout for waiting for a bond.
   */
  val bondingTimeoutMs: Long = 8 * 1000,
  /**
   * Delay before setup bonding.
   */
  val setupBondingDelayMs: Long = 1000,
  /**
   * Period between RSSI measurement requests.
   */
  val rssiPeriodMs: Long = 1000
)
