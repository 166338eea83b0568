/*
 * Reads the reader's bond status and declares the contract for preparing a new connection into a
 * NegotiatedConnection.
 */
package com.squareup.cardreader.ble

import android.content.Context
import com.squareup.blecoroutines.Connection
import com.squareup.blecoroutines.asUint8
import com.squareup.cardreader.ble.R12Gatt.BondStatus
import com.squareup.cardreader.ble.R12Gatt.UUID_CHARACTERISTIC_BOND_STATUS

private const val COMPATIBLE_SERVICE_VERSION = 1

/**
 * The byte is treated as an index into BondStatus.values(). Index 0 maps to the first constant. An
 * index past the last constant throws ConnectionError carrying INVALID_BOND_STATUS and that index.
 */
internal suspend fun readBondStatus(connection: Connection): BondStatus {
  val data = connection.readLcrCharacteristic(UUID_CHARACTERISTIC_BOND_STATUS)
  val index: Int = data.asUint8()
  return BondStatus.values().getOrNull(index)
      ?: throw ConnectionError(Error.INVALID_BOND_STATUS, index)
}

/** Sets a new connection up for the reader's traffic: service, bond, link parameters, channels. */
interface ConnectionNegotiator {
  suspend fun negotiateConnection(
    events: RealConnectionEvents,
    connection: Connection,
    context: Context,
    timeouts: Timeouts
  ): NegotiatedConnection
}
