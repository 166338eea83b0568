package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * Input messages handled by the card reader.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    /**
     * ------------- Lifecycle messages ------------
     */
    @Serializable sealed class Lifecycle : ReaderInput() {
      /**
       * ------------- Messages related to Feature creation --------------------
       */
      @Serializable sealed class CreateFeatures : Lifecycle() {
        /**
         * These objects carry no payload, so only the type tag is encoded.
         */
        @Serializable object CreateBleFeatures : CreateFeatures()
        @Serializable object CreateAudioFeatures : CreateFeatures()
        @Serializable object CreateInternalFeatures : CreateFeatures()
        @Serializable object CreateEcrFeatures : CreateFeatures()
      }

      @Serializable object CleanupFeatures : Lifecycle()
    }

    /**
     * Feature related messages
     */
    @Serializable sealed class CardReaderFeatureMessage : ReaderInput()

    /**
     * ------------------- ECR Messages -------------------------
     */
    @Serializable sealed class EcrFeatureMessage : ReaderInput() {
      @Serializable object InitializeEcrFeature : EcrFeatureMessage()
      @Serializable object SendCardDetected : EcrFeatureMessage()
      @Serializable object SendCardError : EcrFeatureMessage()
      @Serializable object SendCardDeactivated : EcrFeatureMessage()
      @Serializable object SendCardRemoved : EcrFeatureMessage()
    }
  }
}
