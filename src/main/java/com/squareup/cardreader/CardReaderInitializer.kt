package com.squareup.cardreader

import com.squareup.cardreader.CardReader.AbortSecureSessionReason
import com.squareup.cardreader.CardReaderInfo.SecureSessionState
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage
import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.wire.WireField
import javax.inject.Provider

/**
 * Sets up and looks after one legacy reader outside its payments: feature flags, secure session,
 * power, tamper and core dump data, identification. Each request goes to the reader as a feature
 * message through its [CardReaderDispatch].
 */
class CardReaderInitializer(
  private val cardReaderInfo: CardReaderInfo,
  private val cardReaderDispatch: Provider<out CardReaderDispatch>
) {
  private fun send(message: ReaderInput) = cardReaderDispatch.get().send(message)

  /**
   * Gives the reader the app's feature flags, each set flag under its proto field name. The reader
   * versions are those the features were set up for when the reader connected.
   */
  fun initializeFeatures(
    maxReaderVersion: Int,
    nextReaderVersion: Int,
    readerFeatureFlags: ReaderProtos.ReaderFeatureFlags
  ) {
    val flags = ReaderProtos.ReaderFeatureFlags::class.java.declaredFields
      .filter { it.isAnnotationPresent(WireField::class.java) }
      .mapNotNull { field ->
        (field.get(readerFeatureFlags) as Boolean?)?.let { ReaderFeatureFlag(field.name, it) }
      }
    send(SystemFeatureMessage.SetFeatureFlags(flags))
  }

  /** The reader's secure session is gone with the reset; it is set up again when it reconnects. */
  fun reset() {
    cardReaderInfo.secureSessionState = SecureSessionState.INVALID
  }

  fun identify() = send(UserInteractionFeatureMessage.Identify)

  fun forgetReader() = cardReaderDispatch.get().forget()

  fun requestPowerStatus() = send(PowerFeatureMessage.RequestPowerStatus)

  /** The server has the reader's tamper data, so the reader may clear its flag. */
  fun onTamperDataSent() = send(TamperFeatureMessage.ClearFlaggedStatus)

  /** The server has the reader's core dump, so the reader may erase it. */
  fun onCoreDumpDataSent() = send(CoreDumpFeatureMessage.EraseCoreDump)

  fun reinitializeSecureSession() = send(SecureSessionFeatureMessage.RetrySecureSession)

  fun processSecureSessionMessageFromServer(data: ByteArray) =
    send(SecureSessionFeatureMessage.ProcessServerMessage(data.asList()))

  fun abortSecureSession(reason: AbortSecureSessionReason) {
    cardReaderInfo.secureSessionState = SecureSessionState.ABORTED
    send(SecureSessionFeatureMessage.NotifySecureSessionServerError)
  }

  fun enableSwipePassthrough(enabled: Boolean) =
    send(PaymentFeatureMessage.EnableSwipePassthrough(enabled))

  fun powerOff() = send(PowerFeatureMessage.PowerOff)
}
