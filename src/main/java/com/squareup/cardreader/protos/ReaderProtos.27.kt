package com.squareup.cardreader.protos

import com.squareup.wire.Message
import com.squareup.wire.WireField

class ReaderProtos : Message<ReaderProtos, ReaderProtos.Builder> {
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    /**
     * Only unknown fields are passed on, so fields this type does not declare survive a decode and
     * re-encode round trip.
     */
    override fun build(): ReaderProtos {
      return ReaderProtos(
          buildUnknownFields()
      )
    }
  }

  /**
   * Every field is nullable, and a null field is left out of the encoded message.
   */
  class SendMessageToReader : Message<SendMessageToReader, SendMessageToReader.Builder> {
    /**
     * The tag, not the field name or declaration order, identifies this field on the wire.
     * Changing it breaks decoding of messages written with the old number. The adapter string is
     * looked up by name at runtime, and ${'$'} emits a literal dollar sign to form the nested
     * class's binary name. Renaming or moving CardReader or its nested types therefore still
     * compiles but fails when the adapter is resolved.
     */
    @WireField(
        tag = 14,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}RequestPowerStatus#ADAPTER"
    )
    @JvmField
    val request_power_status: CardReader.RequestPowerStatus?

    @WireField(
        tag = 16,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}OnTamperDataSent#ADAPTER"
    )
    @JvmField
    val on_tamper_data_sent: CardReader.OnTamperDataSent?

    @WireField(
        tag = 17,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}OnCoreDumpDataSent#ADAPTER"
    )
    @JvmField
    val on_core_dump_data_sent: CardReader.OnCoreDumpDataSent?

    @WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessFirmwareUpdateResponse#ADAPTER"
    )
    @JvmField
    val process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse?

    @WireField(
        tag = 13,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ReinitializeSecureSession#ADAPTER"
    )
    @JvmField
    val reinitialize_secure_session: CardReader.ReinitializeSecureSession?

    @WireField(
        tag = 2,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessSecureSessionMessageFromServer#ADAPTER"
    )
    @JvmField
    val process_secure_session_message_from_server: CardReader.ProcessSecureSessionMessageFromServer?

    @WireField(
        tag = 7,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    /**
     * Tags 7 through 10 all carry the same AbortSecureSession payload. Only the tag that is set
     * tells the abort reasons apart, so these four tags must not be merged or swapped.
     */
    @JvmField
    val abort_secure_session_client_error: CardReader.AbortSecureSession?

    @WireField(
        tag = 8,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    @JvmField
    val abort_secure_session_network_error: CardReader.AbortSecureSession?

    @WireField(
        tag = 9,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    @JvmField
    val abort_secure_session_server_error: CardReader.AbortSecureSession?

    @WireField(
        tag = 10,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    @JvmField
    val abort_secure_session_timeout: CardReader.AbortSecureSession?

    @WireField(
        tag = 6,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}EnableSwipePassthrough#ADAPTER"
    )
    @JvmField
    val enable_swipe_passthrough: CardReader.EnableSwipePassthrough?

    @WireField(
        tag = 3,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartPayment#ADAPTER"
    )
    @JvmField
    val start_payment: CardReader.StartPayment?

    @WireField(
        tag = 94,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartRefund#ADAPTER"
    )
    /**
     * Tags need not follow declaration order. Placing 94 through 99 among the low tags does not
     * change the encoding.
     */
    @JvmField
    val start_refund: CardReader.StartRefund?

    @WireField(
        tag = 4,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}CancelPayment#ADAPTER"
    )
    @JvmField
    val cancel_payment: CardReader.CancelPayment?

    @WireField(
        tag = 11,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}SelectApplication#ADAPTER"
    )
    @JvmField
    val select_application: CardReader.SelectApplication?

    @WireField(
        tag = 5,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessARPC#ADAPTER"
    )
    @JvmField
    val process_arpc: CardReader.ProcessARPC?

    @WireField(
        tag = 95,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartVasPayment#ADAPTER"
    )
    @JvmField
    val start_vas_payment: CardReader.StartVasPayment?

    @WireField(
        tag = 96,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartVasOnly#ADAPTER"
    )
    @JvmField
    val start_vas_only: CardReader.StartVasOnly?

    @WireField(
        tag = 97,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartReadNdef#ADAPTER"
    )
    @JvmField
    val start_read_ndef: CardReader.StartReadNdef?

    @WireField(
        tag = 98,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartWriteNdef#ADAPTER"
    )
    @JvmField
    val start_write_ndef: CardReader.StartWriteNdef?

    @WireField(
        tag = 99,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}SelectAccountType#ADAPTER"
    )
    @JvmField
    val select_account_type: CardReader.SelectAccountType?
  }
}
