package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * Input messages.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    @Serializable
    sealed class BleBackendMessage : ReaderInput() {

      /**
       * Data has been received from the BLE peripheral.
       *
       * @param value the data that was received
       */
      @Serializable
      data class OnDataReceived(
        val value: ByteArray,
      ) : BleBackendMessage()

      /**
       * An ACK vector has been received from the BLE peripheral.
       *
       * @param ackVector the received ACK vector.
       */
      @Serializable
      data class OnAckVectorReceived(
        val ackVector: Int,
      ) : BleBackendMessage()

      /**
       * The MTU of the BLE connection has been received.
       *
       * @param mtu the new MTU size.
       */
      @Serializable
      data class OnMtuReceived(
        val mtu: Int,
      ) : BleBackendMessage()
    }

    @Serializable
    sealed class AudioBackendMessage : ReaderInput() {

    }
    
  }

}
