package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  /**
   * Messages sent to the reader from the client.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    /**
     * Messages for performing payment related reader operations.
     */
    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      @Serializable
      data class SelectApplication(val application: EmvApplication)
        : PaymentFeatureMessage()

      /**
       * A List<Byte> gives this data class content-based equals and hashCode, which a ByteArray
       * property would not.
       */
      @Serializable
      data class ProcessARPC(val data : List<Byte>)
        : PaymentFeatureMessage()

      @Serializable
      object CheckCardPresence : PaymentFeatureMessage()

      @Serializable
      data class EnableSwipePassthrough(val enable: Boolean)
        : PaymentFeatureMessage()
    }
  }
}
