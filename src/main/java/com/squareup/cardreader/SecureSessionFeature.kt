/*
 * Declares the callbacks for the native secure session feature: packets to relay to the server,
 * the session turning valid or invalid, and PIN requests.
 */
package com.squareup.cardreader

/** What the native secure session feature reports. */
interface SecureSessionFeature {
  fun onSecureSessionSendToServer(
    msgType: Int,
    packet: ByteArray
  )

  fun onSecureSessionValid(
    sessionId: Long,
    readerTransactionCount: Long,
    readerUtcEpochTime: Long
  )

  fun onSecureSessionInvalid()
  fun onPinRequested(
    canSkip: Boolean,
    cardInfo: CardInfo,
    finalPinAttempt: Boolean
  )
}
