/*
 * Routes each incoming reader message to the feature or backend object that handles it, and resets
 * all of them together when the reader connection goes away. sendToMessageHandler picks a context
 * and a handler from the message's subtype, then returns whatever that handler's handleMessage
 * returns. Sending and resetting are both synchronized on the holder, so no message is handled
 * while a reset is running. After resetAllFeatures sets the torn-down flag, every later message
 * gets a Failure output and never reaches a handler.
 */
package com.squareup.cardreader

import com.squareup.cardreader.FeatureHolderFactory.BackendHolder
import com.squareup.cardreader.FeatureHolderFactory.BackendHolder.Audio
import com.squareup.cardreader.FeatureHolderFactory.BackendHolder.Ble
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.CoreDumpFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.DisplayMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle
import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreaders.CardreaderConnectionId

import shadow.timber.log.Timber

/**
 * Holds one instance of each feature for a single reader connection. The ECR feature is nullable,
 * and the backend is matched against its Audio or Ble variant.
 */
internal data class CardreaderFeatureHolder(
  val cardreaderId: CardreaderConnectionId,
  val timerApi: TimerApiV2,
  val cardReaderFeature: CardReaderFeatureV2,
  val backend: BackendHolder,
  val powerFeature: PowerFeatureV2,
  val systemFeature: SystemFeatureV2,
  val tamperFeature: TamperFeatureV2,
  val paymentFeature: PaymentFeatureV2,
  val eventLogFeature: EventLogFeatureV2,
  val secureSessionFeature: SecureSessionFeatureV2,
  val secureSessionRevocationFeature: SecureSessionRevocationFeatureV2,
  val firmwareUpdateFeature: FirmwareUpdateFeatureV2,
  val coreDumpFeature: CoreDumpFeatureV2,
  val userInteractionFeature: UserInteractionFeatureV2,
  val secureTouchFeature: SecureTouchFeatureV2,
  val ecrFeature: EcrFeatureV2?
) {
  /**
   * Set only by resetAllFeatures and never cleared, so a holder cannot handle messages again after
   * a reset.
   */
  @Volatile
  private var tornDown = false

  @Synchronized
  fun sendToMessageHandler(message: ReaderInput): ReaderOutput {
    // Once the features have been reset, none of them is asked to handle anything; the Failure
    // output wraps the original message.
    if (tornDown) {
      return ReaderOutput.Failure(message)
    }
    val context = mapMessageToContext(message)
    val messageHandler = mapMessageToHandler(message)
    // For an audio backend message the context is cardReaderFeature; for every other message it is
    // Unit.
    return messageHandler.handleMessage(message, context)
  }

  /**
   * Only audio backend messages get a context, the card reader feature. Every other handler takes
   * Unit.
   */
  private fun mapMessageToContext(message: ReaderInput): Any {
    return when (message) {
      is AudioBackendMessage -> cardReaderFeature
      else -> Unit
    }
  }

  /**
   * Each feature declares its own message, context and output types. The cast to one common
   * handler type cannot be checked at runtime because of erasure.
   */
  @Suppress("UNCHECKED_CAST")
  private fun mapMessageToHandler(
    message: ReaderInput
  ): ReaderMessageHandler<ReaderInput, Any?, ReaderOutput> {
    // The when has no else branch, so adding a ReaderInput subtype needs a branch here. If an
    // audio message reaches a holder built with a Ble backend, or the reverse, the cast fails with
    // ClassCastException.
    return when (message) {
      is AudioBackendMessage -> (backend as Audio).audioBackend
      is BleBackendMessage -> (backend as Ble).bleBackend
      is CardReaderFeatureMessage -> cardReaderFeature
      is SystemFeatureMessage -> systemFeature
      is PowerFeatureMessage -> powerFeature
      is TamperFeatureMessage -> tamperFeature
      is PaymentFeatureMessage -> paymentFeature
      is EventLogFeatureMessage -> eventLogFeature
      is SecureSessionFeatureMessage -> secureSessionFeature
      is LocalSecureSessionFeature -> secureSessionRevocationFeature
      is FirmwareUpdateFeatureMessage -> firmwareUpdateFeature
      is CoreDumpFeatureMessage -> coreDumpFeature
      is UserInteractionFeatureMessage -> userInteractionFeature
      is SecureTouchFeatureMessage -> secureTouchFeature
      is EcrFeatureMessage -> ecrFeature ?: NoOpMessageHandler
      // No feature of the holder shows messages on the reader.
      is DisplayMessage -> NoOpMessageHandler
      is Lifecycle -> object : ReaderMessageHandler<ReaderInput, Any?, ReaderOutput> {
        // Lifecycle messages are not meant to reach this holder. This handler throws instead of
        // returning an output, so the exception propagates out of sendToMessageHandler to its
        // caller.
        override fun handleMessage(
          message: ReaderInput,
          context: Any?
        ): ReaderOutput = throw UnsupportedOperationException(
            "Invalid routing of Lifecycle message to feature handlers!"
        )
      }
    } as ReaderMessageHandler<ReaderInput, Any?, ReaderOutput>
  }

  @Synchronized
  fun resetAllFeatures() {
    // Set before any reset, inside the same lock that sendToMessageHandler takes. A message
    // waiting on that lock therefore sees the flag and returns Failure.
    tornDown = true
    Timber.tag("CardreaderMessenger").d("resetAllFeatures")
    // The feature objects are reset first, then the card reader feature, the backend, and the
    // timer API last.
    coreDumpFeature.resetIfInitilized()
    paymentFeature.resetIfInitilized()
    eventLogFeature.resetIfInitilized()
    firmwareUpdateFeature.resetIfInitilized()
    powerFeature.resetIfInitilized()
    systemFeature.resetIfInitilized()
    tamperFeature.resetIfInitilized()
    userInteractionFeature.resetIfInitilized()
    secureSessionRevocationFeature.resetIfInitilized()
    secureSessionFeature.resetIfInitilized()
    secureTouchFeature.resetIfInitilized()
    // A holder without an ECR feature skips this step.
    ecrFeature?.resetIfInitilized()
    cardReaderFeature.resetIfInitilized()
    backend.resetIfInitilized()
    timerApi.resetIfInitilized()
  }
}
