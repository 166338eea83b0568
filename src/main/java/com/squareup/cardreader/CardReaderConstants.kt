package com.squareup.cardreader

/** The comms protocol versions this client's card reader library speaks. */
interface CardReaderConstants {
  fun transportProtocolVersion(): Int
  fun appProtocolVersion(): Int
  fun epProtocolVersion(): Int
}
