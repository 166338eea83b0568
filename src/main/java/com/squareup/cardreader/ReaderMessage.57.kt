package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {
      @Serializable
      data class HardwareSerialNumberReceived(
        val hardwareSerialNumber: String
      ) : SystemFeatureOutput()

      @Serializable
      data class ReaderErrorReceived(val error: ReaderError) : SystemFeatureOutput()

      @Serializable
      data class ChargeCycleCountReceived(val count: Int) : SystemFeatureOutput()
    }

  }
}
