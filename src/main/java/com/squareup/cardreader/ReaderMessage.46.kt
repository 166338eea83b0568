package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {

  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {

    // Output from the reader on PaymentFeature
    @Serializable
    public sealed class PaymentFeatureOutput : ReaderOutput() {
      /**
       * List<Byte> rather than ByteArray, so data-class equality compares contents.
       */
      @Serializable public data class OnTmnAuthRequest(val data: List<Byte>) : PaymentFeatureOutput()

      @Serializable
      public data class OnSwipePassthrough(val data: List<Byte>, val cardDescription: CardDescription)
        : PaymentFeatureOutput()
    }
  }
}
