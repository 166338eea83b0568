/*
 * Pairs an optional no-reconnect reason with a reconnect flag, which defaults to false.
 */
package com.squareup.cardreader.ble

data class ReconnectMode(
  val reason: NoReconnectReason?,
  val shouldReconnect: Boolean = false,
)
