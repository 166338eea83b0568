package com.squareup.sdk.reader2.cardreader

/**
 * A card reader as the SDK knows it at one moment.
 *
 * @property id stays the same for one reader across its states and connections.
 * @property name the reader's name, e.g. the Bluetooth name it advertises.
 * @property serialNumber, [firmwareVersion] and [batteryPercent] are known once the reader has
 * connected and reported them.
 */
data class ReaderInfo(
  val id: String,
  val name: String,
  val state: State,
  val serialNumber: String?,
  val firmwareVersion: String?,
  val batteryPercent: Int?
) {
  enum class State {
    /** Not connected; the SDK may connect to it again. */
    DISCONNECTED,

    /** The SDK is connecting to it. */
    CONNECTING,

    /** Connected, but it cannot take a payment yet (e.g. it is setting up or updating). */
    NOT_READY,

    /** Connected and able to take a payment. */
    READY,
  }
}
