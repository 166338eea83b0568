/*
 * Models a reader's link as Connected, holding comms-version bytes and a backend factory, or one
 * of three Disconnected phases, each carrying a disconnect reason.
 */
package com.squareup.cardreaders

sealed class CardreaderConnectionStatus {
  /**
   * Data-class equality compares the commsVersion array by reference, so equal bytes in separate
   * arrays are unequal.
   */
  data class Connected(
    val commsVersion: ByteArray,
    val backendWorkflow: BackendFactory
  ) : CardreaderConnectionStatus()

  sealed class Disconnected : CardreaderConnectionStatus() {
    abstract val disconnectReason: CardreaderConnectionError

    data class Idle(
      override val disconnectReason: CardreaderConnectionError = CardreaderConnectionError()
    ) : Disconnected()

    data class Searching(
      override val disconnectReason: CardreaderConnectionError = CardreaderConnectionError()
    ) : Disconnected()

    data class Connecting(
      override val disconnectReason: CardreaderConnectionError = CardreaderConnectionError()
    ) : Disconnected()
  }

  companion object {
    internal val EMPTY_COMMS_VERSION = ByteArray(0)
  }
}
