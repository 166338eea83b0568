package com.squareup.cardreaders

/**
 * Capture errors related to card reader connections.
 *
 * @property ble errors related to bluetooth card reader connections.
 */
public data class CardreaderConnectionError(
  val ble: BleError? = null
)
