package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class ReaderProtos(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries unknownFields into the builder so a rebuilt message still encodes the bytes this one
   * was decoded from.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Has no setters, because the message declares no fields. build() keeps only what was added as
   * unknown fields.
   */
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
      buildUnknownFields()
    )
  }

    /**
     * Command envelope for the reader. Every field is nullable and defaults to null, so an
     * instance carries only the commands that were set. On the wire each field is identified by
     * its tag number, not its name or position, and the tags do not follow declaration order:
     * start_payment is 3, start_refund is 94. Changing a tag breaks decoding of bytes written with
     * the old tag. The four abort_secure_session_* fields share the AbortSecureSession type under
     * tags 7, 8, 9 and 10, so only the tag tells a client error from a network error, server error
     * or timeout. A new field has to be added here, in newBuilder, equals, hashCode, the Builder
     * fields, a setter and build(), or copies and comparisons will silently drop it.
     */
    class SendMessageToReader(
        @field:WireField(
                tag = 12,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}InitializeCardReaderFeatures#ADAPTER"
        )
        val initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null,

        @field:WireField(
                tag = 15,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}Reset#ADAPTER"
        )
        val reset: CardReader.Reset? = null,

        @field:WireField(
                tag = 14,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}RequestPowerStatus#ADAPTER"
        )
        val request_power_status: CardReader.RequestPowerStatus? = null,

        @field:WireField(
                tag = 16,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}OnTamperDataSent#ADAPTER"
        )
        val on_tamper_data_sent: CardReader.OnTamperDataSent? = null,

        @field:WireField(
                tag = 17,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}OnCoreDumpDataSent#ADAPTER"
        )
        val on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null,

        @field:WireField(
                tag = 1,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessFirmwareUpdateResponse#ADAPTER"
        )
        val process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? = null,

        @field:WireField(
                tag = 13,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ReinitializeSecureSession#ADAPTER"
        )
        val reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null,

        /**
         * Server Communication Messages
         */
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessSecureSessionMessageFromServer#ADAPTER"
        )
        val process_secure_session_message_from_server: CardReader.ProcessSecureSessionMessageFromServer? = null,

        @field:WireField(
                tag = 7,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
        )
        val abort_secure_session_client_error: CardReader.AbortSecureSession? = null,

        @field:WireField(
                tag = 8,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
        )
        val abort_secure_session_network_error: CardReader.AbortSecureSession? = null,

        @field:WireField(
                tag = 9,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
        )
        val abort_secure_session_server_error: CardReader.AbortSecureSession? = null,

        @field:WireField(
                tag = 10,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
        )
        val abort_secure_session_timeout: CardReader.AbortSecureSession? = null,

        /**
         * Issuing Payment Messages
         */
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}EnableSwipePassthrough#ADAPTER"
        )
        val enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null,

        @field:WireField(
                tag = 3,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartPayment#ADAPTER"
        )
        val start_payment: CardReader.StartPayment? = null,

        @field:WireField(
                tag = 94,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartRefund#ADAPTER"
        )
        val start_refund: CardReader.StartRefund? = null,

        @field:WireField(
                tag = 4,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}CancelPayment#ADAPTER"
        )
        val cancel_payment: CardReader.CancelPayment? = null,

        @field:WireField(
                tag = 11,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}SelectApplication#ADAPTER"
        )
        val select_application: CardReader.SelectApplication? = null,

        @field:WireField(
                tag = 5,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessARPC#ADAPTER"
        )
        val process_arpc: CardReader.ProcessARPC? = null,

        @field:WireField(
                tag = 95,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartVasPayment#ADAPTER"
        )
        val start_vas_payment: CardReader.StartVasPayment? = null,

        @field:WireField(
                tag = 96,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartVasOnly#ADAPTER"
        )
        val start_vas_only: CardReader.StartVasOnly? = null,

        val start_read_ndef: CardReader.StartReadNdef? = null,

        val start_write_ndef: CardReader.StartWriteNdef? = null,

        val select_account_type: CardReader.SelectAccountType? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SendMessageToReader, SendMessageToReader.Builder>(ADAPTER, unknownFields) {
        // Copies every field plus unknownFields, so newBuilder().build() gives an instance equal
        // to this one, with the same hash.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.initialize_card_reader_features = initialize_card_reader_features
            builder.reset = reset
            builder.request_power_status = request_power_status
            builder.on_tamper_data_sent = on_tamper_data_sent
            builder.on_core_dump_data_sent = on_core_dump_data_sent
            builder.process_firmware_update_response = process_firmware_update_response
            builder.reinitialize_secure_session = reinitialize_secure_session
            builder.process_secure_session_message_from_server = process_secure_session_message_from_server
            builder.abort_secure_session_client_error = abort_secure_session_client_error
            builder.abort_secure_session_network_error = abort_secure_session_network_error
            builder.abort_secure_session_server_error = abort_secure_session_server_error
            builder.abort_secure_session_timeout = abort_secure_session_timeout
            builder.enable_swipe_passthrough = enable_swipe_passthrough
            builder.start_payment = start_payment
            builder.start_refund = start_refund
            builder.cancel_payment = cancel_payment
            builder.select_application = select_application
            builder.process_arpc = process_arpc
            builder.start_vas_payment = start_vas_payment
            builder.start_vas_only = start_vas_only
            builder.start_read_ndef = start_read_ndef
            builder.start_write_ndef = start_write_ndef
            builder.select_account_type = select_account_type
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // The order of checks affects only speed: identity first, then type, then unknownFields,
        // then each field. Two messages that differ only in bytes this class does not model are
        // unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SendMessageToReader) return false
            if (unknownFields != other.unknownFields) return false
            if (initialize_card_reader_features	!= other.initialize_card_reader_features	) return false
            if (reset	!= other.reset	) return false
            if (request_power_status	!= other.request_power_status	) return false
            if (on_tamper_data_sent	!= other.on_tamper_data_sent	) return false
            if (on_core_dump_data_sent	!= other.on_core_dump_data_sent	) return false
            if (process_firmware_update_response	!= other.process_firmware_update_response	) return false
            if (reinitialize_secure_session	!= other.reinitialize_secure_session	) return false
            if (process_secure_session_message_from_server	!= other.process_secure_session_message_from_server	) return false
            if (abort_secure_session_client_error	!= other.abort_secure_session_client_error	) return false
            if (abort_secure_session_network_error	!= other.abort_secure_session_network_error	) return false
            if (abort_secure_session_server_error	!= other.abort_secure_session_server_error	) return false
            if (abort_secure_session_timeout	!= other.abort_secure_session_timeout	) return false
            if (enable_swipe_passthrough	!= other.enable_swipe_passthrough	) return false
            if (start_payment	!= other.start_payment	) return false
            if (start_refund	!= other.start_refund	) return false
            if (cancel_payment	!= other.cancel_payment	) return false
            if (select_application	!= other.select_application	) return false
            if (process_arpc	!= other.process_arpc	) return false
            if (start_vas_payment	!= other.start_vas_payment	) return false
            if (start_vas_only	!= other.start_vas_only	) return false
            if (start_read_ndef	!= other.start_read_ndef	) return false
            if (start_write_ndef	!= other.start_write_ndef	) return false
            if (select_account_type	!= other.select_account_type	) return false
            return true
        }

        // The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose
        // hash really comes out as 0 is recomputed on every call, which costs time but gives the
        // same answer. This is safe only because every field is a val, so the value cannot go
        // stale.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step is result * 37 + fieldHash, where a null field adds 0 and Int overflow
                // wraps silently. With every field null and unknownFields hashing to h, the result
                // is h * 37^23 modulo 2^32. The order of these lines is part of the hash, and the
                // fields here must be the same set that equals compares.
                result = result * 37 +  (initialize_card_reader_features	?.hashCode() ?: 0)
                result = result * 37 +  (reset	?.hashCode() ?: 0)
                result = result * 37 +  (request_power_status	?.hashCode() ?: 0)
                result = result * 37 +  (on_tamper_data_sent	?.hashCode() ?: 0)
                result = result * 37 +  (on_core_dump_data_sent	?.hashCode() ?: 0)
                result = result * 37 +  (process_firmware_update_response	?.hashCode() ?: 0)
                result = result * 37 +  (reinitialize_secure_session	?.hashCode() ?: 0)
                result = result * 37 +  (process_secure_session_message_from_server	?.hashCode() ?: 0)
                result = result * 37 +  (abort_secure_session_client_error	?.hashCode() ?: 0)
                result = result * 37 +  (abort_secure_session_network_error	?.hashCode() ?: 0)
                result = result * 37 +  (abort_secure_session_server_error	?.hashCode() ?: 0)
                result = result * 37 +  (abort_secure_session_timeout	?.hashCode() ?: 0)
                result = result * 37 +  (enable_swipe_passthrough	?.hashCode() ?: 0)
                result = result * 37 +  (start_payment	?.hashCode() ?: 0)
                result = result * 37 +  (start_refund	?.hashCode() ?: 0)
                result = result * 37 +  (cancel_payment	?.hashCode() ?: 0)
                result = result * 37 +  (select_application	?.hashCode() ?: 0)
                result = result * 37 +  (process_arpc	?.hashCode() ?: 0)
                result = result * 37 +  (start_vas_payment	?.hashCode() ?: 0)
                result = result * 37 +  (start_vas_only	?.hashCode() ?: 0)
                result = result * 37 +  (start_read_ndef	?.hashCode() ?: 0)
                result = result * 37 +  (start_write_ndef	?.hashCode() ?: 0)
                result = result * 37 +  (select_account_type	?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Mutable and not synchronized: one builder should be filled from one thread. A field left
        // unset is null in the built message.
        class Builder : Message.Builder<SendMessageToReader, Builder>() {
        @JvmField public var initialize_card_reader_features	: CardReader.InitializeCardReaderFeatures? = null
        @JvmField public var reset	: CardReader.Reset? = null
        @JvmField public var request_power_status	: CardReader.RequestPowerStatus? = null
        @JvmField public var on_tamper_data_sent	: CardReader.OnTamperDataSent? = null
        @JvmField public var on_core_dump_data_sent	: CardReader.OnCoreDumpDataSent? = null
        @JvmField public var process_firmware_update_response	: CardReader.ProcessFirmwareUpdateResponse? = null
        @JvmField public var reinitialize_secure_session	: CardReader.ReinitializeSecureSession? = null
        @JvmField public var process_secure_session_message_from_server	: CardReader.ProcessSecureSessionMessageFromServer? = null
        @JvmField public var abort_secure_session_client_error	: CardReader.AbortSecureSession? = null
        @JvmField public var abort_secure_session_network_error	: CardReader.AbortSecureSession? = null
        @JvmField public var abort_secure_session_server_error	: CardReader.AbortSecureSession? = null
        @JvmField public var abort_secure_session_timeout	: CardReader.AbortSecureSession? = null
        @JvmField public var enable_swipe_passthrough	: CardReader.EnableSwipePassthrough? = null
        @JvmField public var start_payment	: CardReader.StartPayment? = null
        @JvmField public var start_refund	: CardReader.StartRefund? = null
        @JvmField public var cancel_payment	: CardReader.CancelPayment? = null
        @JvmField public var select_application	: CardReader.SelectApplication? = null
        @JvmField public var process_arpc	: CardReader.ProcessARPC? = null
        @JvmField public var start_vas_payment	: CardReader.StartVasPayment? = null
        @JvmField public var start_vas_only	: CardReader.StartVasOnly? = null
        @JvmField public var start_read_ndef	: CardReader.StartReadNdef? = null
        @JvmField public var start_write_ndef	: CardReader.StartWriteNdef? = null
        @JvmField public var select_account_type	: CardReader.SelectAccountType? = null

        /**
         * Each setter stores its argument, null included, so passing null clears a command set
         * earlier. It returns this builder so calls can be chained.
         */
        fun initialize_card_reader_features(initialize_card_reader_features: CardReader.InitializeCardReaderFeatures?) = apply {
          this.initialize_card_reader_features = initialize_card_reader_features
        }

        fun reset(reset: CardReader.Reset?) = apply {
          this.reset = reset
        }

        fun request_power_status(request_power_status: CardReader.RequestPowerStatus?) = apply {
          this.request_power_status = request_power_status
        }

        fun on_tamper_data_sent(on_tamper_data_sent: CardReader.OnTamperDataSent?) = apply {
          this.on_tamper_data_sent = on_tamper_data_sent
        }

        fun on_core_dump_data_sent(on_core_dump_data_sent: CardReader.OnCoreDumpDataSent?) = apply {
          this.on_core_dump_data_sent = on_core_dump_data_sent
        }

        fun process_firmware_update_response(process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse?) = apply {
          this.process_firmware_update_response = process_firmware_update_response
        }

        fun reinitialize_secure_session(reinitialize_secure_session: CardReader.ReinitializeSecureSession?) = apply {
          this.reinitialize_secure_session = reinitialize_secure_session
        }

        /**
         * Server Communication Messages
         */
        fun process_secure_session_message_from_server(process_secure_session_message_from_server: CardReader.ProcessSecureSessionMessageFromServer?) = apply {
          this.process_secure_session_message_from_server = process_secure_session_message_from_server
        }

        fun abort_secure_session_client_error(abort_secure_session_client_error: CardReader.AbortSecureSession?) = apply {
          this.abort_secure_session_client_error = abort_secure_session_client_error
        }

        fun abort_secure_session_network_error(abort_secure_session_network_error: CardReader.AbortSecureSession?) = apply {
          this.abort_secure_session_network_error = abort_secure_session_network_error
        }

        fun abort_secure_session_server_error(abort_secure_session_server_error: CardReader.AbortSecureSession?) = apply {
          this.abort_secure_session_server_error = abort_secure_session_server_error
        }

        fun abort_secure_session_timeout(abort_secure_session_timeout: CardReader.AbortSecureSession?) = apply {
          this.abort_secure_session_timeout = abort_secure_session_timeout
        }

        /**
         * Issuing Payment Messages
         */
        fun enable_swipe_passthrough(enable_swipe_passthrough: CardReader.EnableSwipePassthrough?) = apply {
          this.enable_swipe_passthrough = enable_swipe_passthrough
        }

        fun start_payment(start_payment: CardReader.StartPayment?) = apply {
          this.start_payment = start_payment
        }

        fun start_refund(start_refund: CardReader.StartRefund?) = apply {
          this.start_refund = start_refund
        }

        fun cancel_payment(cancel_payment: CardReader.CancelPayment?) = apply {
          this.cancel_payment = cancel_payment
        }

        fun select_application(select_application: CardReader.SelectApplication?) = apply {
          this.select_application = select_application
        }

        fun process_arpc(process_arpc: CardReader.ProcessARPC?) = apply {
          this.process_arpc = process_arpc
        }

        fun start_vas_payment(start_vas_payment: CardReader.StartVasPayment?) = apply {
          this.start_vas_payment = start_vas_payment
        }

        fun start_vas_only(start_vas_only: CardReader.StartVasOnly?) = apply {
          this.start_vas_only = start_vas_only
        }

        fun start_read_ndef(start_read_ndef: CardReader.StartReadNdef?) = apply {
          this.start_read_ndef = start_read_ndef
        }

        fun start_write_ndef(start_write_ndef: CardReader.StartWriteNdef?) = apply {
          this.start_write_ndef = start_write_ndef
        }

        fun select_account_type(select_account_type: CardReader.SelectAccountType?) = apply {
          this.select_account_type = select_account_type
        }

        /**
         * Builds a new immutable message from the current field values. The builder can be changed
         * and built again afterwards without affecting messages already built.
         */
        override fun build(): SendMessageToReader = SendMessageToReader(
          initialize_card_reader_features = initialize_card_reader_features,
          reset = reset,
          request_power_status = request_power_status,
          on_tamper_data_sent = on_tamper_data_sent,
          on_core_dump_data_sent = on_core_dump_data_sent,
          process_firmware_update_response = process_firmware_update_response,
          reinitialize_secure_session = reinitialize_secure_session,
          process_secure_session_message_from_server = process_secure_session_message_from_server,
          abort_secure_session_client_error = abort_secure_session_client_error,
          abort_secure_session_network_error = abort_secure_session_network_error,
          abort_secure_session_server_error = abort_secure_session_server_error,
          abort_secure_session_timeout = abort_secure_session_timeout,
          enable_swipe_passthrough = enable_swipe_passthrough,
          start_payment = start_payment,
          start_refund = start_refund,
          cancel_payment = cancel_payment,
          select_application = select_application,
          process_arpc = process_arpc,
          start_vas_payment = start_vas_payment,
          start_vas_only = start_vas_only,
          start_read_ndef = start_read_ndef,
          start_write_ndef = start_write_ndef,
          select_account_type = select_account_type,
          unknownFields = buildUnknownFields()
        )
      }

      // Shared by every SendMessageToReader. Wire calls it for encode, decode and size, and other
      // messages that embed this one refer to it by name.
      companion object {
        /**
         * ProtoAdapter for this proto message, built from the annotated fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SendMessageToReader> =
            ProtoAdapter.newMessageAdapter(SendMessageToReader::class.java)
      }
    }

  /**
   * Adapter for a message with no declared fields. Every tag read is kept as an unknown field and
   * written back unchanged, so bytes pass through decode and encode without loss.
   */
  companion object {
    /**
     * ProtoAdapter for this proto message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderProtos::class,
      "type.googleapis.com/square.common.bluetooth.ReaderProtos",
      PROTO_3,
      null,
      "reader/reader.proto"
    ) {
      // Must equal the exact number of bytes encode writes, because an enclosing message uses it
      // for the length prefix. For example, 5 bytes of unknown fields give 5; an empty message
      // gives 0.
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      // Writes the stored unknown-field bytes as they are, with no tag or length added. The
      // enclosing writer has already framed this message.
      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // forEachTag reads until this message's bytes are used up and returns everything passed to
        // readUnknownField as one ByteString. A when with only an else branch sends every tag
        // there. Empty input gives an empty ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        // The decoded instance holds only the unknown fields, so encoding it again writes the same
        // field bytes.
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: ReaderProtos): ReaderProtos = ReaderProtos(
        value.unknownFields
      )
    }
  }
}
