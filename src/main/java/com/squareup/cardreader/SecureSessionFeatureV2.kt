/*
 * Drives a native secure-session feature for one cardreader. handleMessage turns each incoming
 * SecureSessionFeatureMessage into a call on the native interface with featurePointer, and it
 * reports any non-null result to the POS. The callback overrides pass events from the native
 * layer, such as server packets, session validity and PIN requests, to the POS as
 * SecureSessionFeatureOutput messages. InitializeSecureSessionFeature must be handled first,
 * because every other branch reads the lateinit featurePointer. resetIfInitilized tears the native
 * feature down.
 */
package com.squareup.cardreader

import android.util.Base64

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.InitializeSecureSessionFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.NotifySecureSessionServerError
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinBypass
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinDigitEntered
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.PinPadReset
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.ProcessServerMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.RetrySecureSession
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.SubmitPinBlock
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionInvalid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionSendToServer
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionValid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrSecureSessionMessageType
import com.squareup.cardreader.lcr.CrSecureSessionResult
import com.squareup.cardreader.lcr.CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_securesession_feature_t
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface
import com.squareup.ms.MinesweeperTicket
import com.squareup.sdk.reader.Client

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

class SecureSessionFeatureV2(
  private val posSender: SendsToPos<SecureSessionFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val isReaderSdkApp: Boolean,
  private val minesweeperTicket: MinesweeperTicket,
  private val secureSessionFeatureNative: SecureSessionFeatureNativeInterface
) : CanReset, SecureSessionFeature,
    ReaderMessageHandler<SecureSessionFeatureMessage, Unit, ReaderOutput> {

  /**
   * Only initialize sets this. Any read before that throws UninitializedPropertyAccessException,
   * which is why resetIfInitilized checks isInitialized.
   */
  lateinit var featurePointer: SWIGTYPE_p_cr_securesession_feature_t

  override fun handleMessage(
    message: SecureSessionFeatureMessage,
    context: Unit
  ): ReaderOutput {
    // PIN reset and digit entry report success themselves because their native calls give no
    // result. ProcessServerMessage always yields null here.
    val result = when (message) {
      is InitializeSecureSessionFeature -> initialize(isReaderSdkApp, minesweeperTicket)
      is ProcessServerMessage -> processServerMessage(message.data.toByteArray())
      is PinPadReset -> {
        secureSessionFeatureNative.pin_reset(featurePointer)
        CR_SECURESESSION_FEATURE_RESULT_SUCCESS
      }
      is OnPinDigitEntered -> {
        secureSessionFeatureNative.pin_add_digit(featurePointer, message.digit)
        CR_SECURESESSION_FEATURE_RESULT_SUCCESS
      }
      is SubmitPinBlock -> {
        secureSessionFeatureNative.pin_submit(featurePointer)
      }
      is OnPinBypass -> {
        secureSessionFeatureNative.cr_securesession_feature_pin_bypass(featurePointer)
      }
      RetrySecureSession -> {
        secureSessionFeatureNative.cr_securesession_feature_establish_session(featurePointer)
      }
      NotifySecureSessionServerError -> {
        secureSessionFeatureNative.cr_securesession_feature_notify_server_error(featurePointer)
      }
    }
    // A non-null result is both pushed to the POS and returned as SecureSessionResult. A null
    // result, such as one from a server message, becomes a plain Success that echoes the message.
    return result?.let {
      posSender.sendResponseToPos(SecureSessionResult(
          it, message))
      SecureSessionResult(
          it, message)
    } ?: Success(message)
  }

  /**
   * Hands this object to the native initializer together with the cardreader pointer and the
   * ticket, and stores the returned pointer. Reader SDK apps then also push decoded bytes into the
   * new feature. Reports success unconditionally.
   */
  private fun initialize(
    isReaderSdkApp: Boolean,
    minesweeperTicket: Any
  ): CrSecureSessionResult {
    featurePointer = secureSessionFeatureNative.securesession_initialize(
        cardreaderProvider.cardreaderPointer(),
        this,
        minesweeperTicket
    )
    if (isReaderSdkApp) {
      readThingFromDisk()
    }
    return CR_SECURESESSION_FEATURE_RESULT_SUCCESS
  }

  override fun resetIfInitilized() {
    // Terminates and then frees the native feature. The guard keeps a reset that arrives before
    // initialization from throwing.
    if (this::featurePointer.isInitialized) {
      secureSessionFeatureNative.cr_securesession_feature_term(featurePointer)
      secureSessionFeatureNative.cr_securesession_feature_free(featurePointer)
    }
  }

  private fun processServerMessage(data: ByteArray): CrSecureSessionResult? {
    val swigvoidtype = secureSessionFeatureNative.securesession_recv_server_message(
        featurePointer, data)

    // An error is reported to the POS directly; no result is handed back either way.
    return swigvoidtype?.let { result ->
      posSender.sendResponseToPos(OnSecureSessionResult(
          result.result, result.error, result.uxHint, result.localizedTitle,
          result.localizedDescription))

      // Returning null from the let makes handleMessage answer with Success rather than a second
      // SecureSessionResult.
      null
    }
  }

  /**
   * Decodes the Base64 constant Client.WBID and feeds the bytes to set_kb through a stream. The
   * buffer is sized to the whole array, so one read fills it and the loop ends. An empty array
   * skips the loop, so set_kb is not called. An IOException is swallowed, which leaves the feature
   * without those bytes.
   */
  private fun readThingFromDisk() {
    try {
      val bytes = Base64.decode(Client.WBID, Base64.DEFAULT)
      val inputStream: InputStream = ByteArrayInputStream(bytes)
      var theChars = ByteArray(inputStream.available())
      while (inputStream.available() > 0) {
        if (inputStream.read(theChars) == -1) {
          break
        }
        secureSessionFeatureNative.set_kb(featurePointer, theChars)
      }
    } catch (exception: IOException) {
    }
  }

  override fun onSecureSessionSendToServer(
    msgType: Int,
    packet: ByteArray
  ) {
    CrSecureSessionMessageType.swigToEnum(msgType)
    // The packet bytes are copied into a List for OnSecureSessionSendToServer.
    posSender.sendResponseToPos(OnSecureSessionSendToServer(packet.asList()))
  }

  override fun onSecureSessionValid(
    sessionId: Long,
    readerTransactionCount: Long,
    readerUtcEpochTime: Long
  ) {
    posSender.sendResponseToPos(OnSecureSessionValid(
        sessionId,
        readerTransactionCount,
        readerUtcEpochTime))
  }

  override fun onSecureSessionInvalid() {
    posSender.sendResponseToPos(OnSecureSessionInvalid)
  }

  override fun onPinRequested(
    canSkip: Boolean,
    cardInfo: CardInfo,
    finalPinAttempt: Boolean
  ) {
    // Only the card's brand, last4 and name go on to the POS.
    val cardDescription = CardDescription(cardInfo.brand, cardInfo.last4, cardInfo.name)
    posSender.sendResponseToPos(
        OnPinRequested(canSkip, cardDescription, finalPinAttempt))
  }
}
