package com.squareup.cardreader

/** Makes and ends the app's card readers. */
interface CardReaderFactory {
  /** Starts a reader for a Bluetooth reader that the system connects to as soon as it is near. */
  fun forBleAutoConnect(wirelessConnection: WirelessConnection)

  /** Ends the reader and removes it from the hub. */
  fun destroy(cardReaderId: CardReaderId)
}
