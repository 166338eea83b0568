package com.squareup.cardreader.ble

/**
 * A BLE connection to a reader failed for [connectionEvent]; [detail] carries the value that
 * caused it where there is one (the unmatched bond status index).
 */
class ConnectionError(
  val connectionEvent: Error,
  val detail: Int? = null
) : Exception("$connectionEvent${detail?.let { " ($it)" } ?: ""}")
