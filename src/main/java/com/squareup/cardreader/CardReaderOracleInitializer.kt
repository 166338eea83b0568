package com.squareup.cardreader

/** Starts the oracle that follows the legacy readers in the hub, once the readers start. */
interface CardReaderOracleInitializer {
  fun initialize()
}
