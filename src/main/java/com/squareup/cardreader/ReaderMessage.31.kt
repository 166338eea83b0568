package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

 @Serializable
 sealed class ReaderOutput : ReaderMessage() {

  @Serializable
  sealed class AudioBackendOutput : ReaderOutput() {
   @Serializable
   data class SendToReader(
    val loop: Boolean,
    val samples: List<Short>
   ): AudioBackendOutput()

   /**
    * Carries no fields, so only its type is encoded.
    */
   @Serializable
   object OnConnectionTimeout: AudioBackendOutput()

   @Serializable
   data class OnCommsRateUpdated(
    val inCommsRate: Int,
    val inCommsRateValue: String,
    val outCommsRate: Int,
    val outCommsRateValue: String,
   ): AudioBackendOutput() {

   }
  }

 }
}
