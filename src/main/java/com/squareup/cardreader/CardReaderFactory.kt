package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderInitParameters

/** Makes and ends the app's card readers. */
interface CardReaderFactory {
  /**
   * Takes the app graph that each reader's objects are made from, and the merchant's settings the
   * readers start with, before any reader is made.
   */
  fun initialize(cardReaderContextParent: CardReaderContextParent, initParameters: CardreaderInitParameters)

  /** Starts a reader for the one plugged into the headset jack, and returns its id. */
  fun forAudio(): CardReaderId

  /** Starts a reader for a Bluetooth reader that the system connects to as soon as it is near. */
  fun forBleAutoConnect(wirelessConnection: WirelessConnection)

  /** Ends the reader and removes it from the hub. */
  fun destroy(cardReaderId: CardReaderId)
}
