package com.squareup.cardreaders

/**
 * Progress of connecting to one Bluetooth reader, as [Cardreaders.connect] reports it.
 */
enum class PairingState {
  /** The phone is connecting to the reader. */
  Connecting,

  /** The reader is connected. */
  Connected
}
