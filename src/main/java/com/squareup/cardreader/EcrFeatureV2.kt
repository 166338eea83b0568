/*
 * Routes ECR input messages to native ECR calls and forwards card requests from the native side to
 * the POS. handleMessage turns each message into one call on featurePointer, which
 * InitializeEcrFeature must set first, and always answers with Success. Each EcrFeature method
 * sends one fixed output through posSender. resetIfInitilized terminates and frees the native
 * object, but only if it was created.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.EcrFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_ecr_t

class EcrFeatureV2(
  private val posSender: SendsToPos<ReaderMessage.ReaderOutput.EcrFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val ecrFeatureNativeInterface: EcrFeatureNativeInterface
) : EcrFeature,
  ReaderMessageHandler<ReaderMessage.ReaderInput.EcrFeatureMessage, Unit, ReaderMessage.ReaderOutput>,
  CanReset {

  /**
   * Native handle; every handled message except InitializeEcrFeature reads it, so those throw
   * UninitializedPropertyAccessException until initialization has run.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_ecr_t
  override fun handleMessage(
    message: ReaderMessage.ReaderInput.EcrFeatureMessage,
    context: Unit
  ): ReaderMessage.ReaderOutput {
    when (message) {
      ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature -> {
        // this is handed to native init along with the reader pointer, which gives the native side
        // access to the EcrFeature methods below.
        featurePointer = ecrFeatureNativeInterface.ecr_initialize(
          cardreaderProvider.cardreaderPointer(),
          this
        )
      }
      is ReaderMessage.ReaderInput.EcrFeatureMessage.SendPublicRsaKey -> {
        // The modulus, exponent and keyId from the message are passed through unchanged.
        ecrFeatureNativeInterface.ecr_send_rsa_public_key(
          featurePointer,
          message.modulus,
          message.exponent,
          message.keyId
        )
      }
      ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDetected -> {
        ecrFeatureNativeInterface.cr_ecr_send_card_detected(featurePointer)
      }
      ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardError -> {
        ecrFeatureNativeInterface.cr_ecr_send_card_error(featurePointer)
      }
      ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardDeactivated -> {
        ecrFeatureNativeInterface.cr_ecr_send_card_deactivated(featurePointer)
      }
      ReaderMessage.ReaderInput.EcrFeatureMessage.SendCardRemoved -> {
        ecrFeatureNativeInterface.cr_ecr_send_card_removed(featurePointer)
      }
      is ReaderMessage.ReaderInput.EcrFeatureMessage.SendResponseApdu -> {
        ecrFeatureNativeInterface.ecr_send_response_apdu(featurePointer, message.data)
      }
      else -> {}
    }
    // Messages not matched above fall into the empty else branch and do nothing, yet they still
    // get Success here.
    return ReaderMessage.ReaderOutput.Success(message)
  }

  override fun resetIfInitilized() {
    // Tears down only when initialization ran; term comes before free so the handle is still valid
    // while it terminates.
    if (::featurePointer.isInitialized) {
      ecrFeatureNativeInterface.cr_ecr_term(featurePointer)
      ecrFeatureNativeInterface.cr_ecr_free(featurePointer)
    }
  }

  override fun detectCard() {
    posSender.sendResponseToPos(ReaderMessage.ReaderOutput.EcrFeatureOutput.DetectCard)
  }

  override fun sendCommandApdu(data: ByteArray) {
    // The raw APDU bytes from the native side are wrapped as is for the POS.
    posSender.sendResponseToPos(
      ReaderMessage.ReaderOutput.EcrFeatureOutput.SendCommandApdu(
        data
      )
    )
  }

  override fun deactivateCard() {
    posSender.sendResponseToPos(
      ReaderMessage.ReaderOutput.EcrFeatureOutput.DeactivateCard
    )
  }

  override fun removeCard() {
    posSender.sendResponseToPos(
      ReaderMessage.ReaderOutput.EcrFeatureOutput.RemoveCard
    )
  }

  override fun cancel() {
    posSender.sendResponseToPos(
      ReaderMessage.ReaderOutput.EcrFeatureOutput.Cancel
    )
  }

  override fun playSuccessTone() {
    posSender.sendResponseToPos(
      ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlaySuccessTone
    )
  }

  /**
   * The alert tone is reported to the POS as PlayFailureTone.
   */
  override fun playAlertTone() {
    posSender.sendResponseToPos(
      ReaderMessage.ReaderOutput.EcrFeatureOutput.PlayTone.PlayFailureTone
    )
  }
}
