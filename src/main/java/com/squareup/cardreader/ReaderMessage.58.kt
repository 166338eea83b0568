package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrTamperStatus
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {
      @Serializable
      object SystemFeatureSuccess : SystemFeatureOutput()

      @Serializable
      object FeatureFlagsSuccess : SystemFeatureOutput()
    }

    @Serializable
    sealed class TamperFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnTamperStatus(val tamperStatus: CrTamperStatus) : TamperFeatureOutput()
      @Serializable
      data class OnTamperData(val tamperData: List<Byte>) : TamperFeatureOutput()
    }

    @Serializable
    sealed class UserInteractionFeatureOutput : ReaderOutput()
  }
}
