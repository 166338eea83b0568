/*
 * Reports each card reader the hub holds as a card-reader peripheral, named by its reader type,
 * with no manufacturer.
 */
package com.squareup.connectedperipherals

import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderInfo.ConnectionType
import javax.inject.Inject

/** Used for logging the card readers connected now, from [CardReaderHub]. */
class ConnectedCardReadersLoggingProvider @Inject constructor(
  private val cardReaderHub: CardReaderHub
) : ConnectedPeripheralsLoggingProvider {

  /**
   * The id is the hardware serial number when one is known, and otherwise the reader id as text.
   */
  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> =
    cardReaderHub.cardReaders.map { it.cardReaderInfo }.map { info ->
      ConnectedPeripheralData(
          info.hardwareSerialNumber ?: info.cardReaderId.id.toString(),
          DeviceType.CardReader.name,
          info.readerType.name,
          when (info.connectionType) {
            // AUDIO, BLE and BLUETOOTH map one to one, and any other connection type is logged as
            // UNKNOWN.
            ConnectionType.AUDIO -> ConnectedPeripheralType.AUDIO
            ConnectionType.BLE -> ConnectedPeripheralType.BLE
            ConnectionType.BLUETOOTH -> ConnectedPeripheralType.BLUETOOTH
            else -> ConnectedPeripheralType.UNKNOWN
          },
          null
      )
    }
}
