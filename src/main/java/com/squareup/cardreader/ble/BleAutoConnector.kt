package com.squareup.cardreader.ble

/** Connects the legacy reader stack to the paired Bluetooth readers whenever they are near. */
interface BleAutoConnector {
  /** Starts connecting to the paired readers, and keeps doing so as Bluetooth comes and goes. */
  fun initialize()

  fun destroy()
}
