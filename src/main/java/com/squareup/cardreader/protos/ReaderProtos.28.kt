package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * ReaderProtos declares no fields of its own and serves as the outer scope for the nested
 * messages. Any bytes decoded into it are kept only as unknown fields.
 */
public class ReaderProtos(
  unknownFields: ByteString,
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * newBuilder is hidden from Kotlin callers and throws AssertionError if reached anyway. copy
   * takes its place.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Only unknown fields can be replaced, since this message has no other fields.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
      ReaderProtos(unknownFields)

  /**
   * SendMessageToReader is a wrapper for the messages that can be sent to a card reader.
   */
  public class SendMessageToReader(
    @JvmField
    @WireField(
      tag = 12,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}InitializeCardReaderFeatures#ADAPTER"
    )
    val initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null,

    @JvmField
    @WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}Reset#ADAPTER"
    )
    val reset: CardReader.Reset? = null,

    @JvmField
    @WireField(
      tag = 14,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}RequestPowerStatus#ADAPTER"
    )
    val request_power_status: CardReader.RequestPowerStatus? = null,

    @JvmField
    @WireField(
      tag = 16,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}OnTamperDataSent#ADAPTER"
    )
    val on_tamper_data_sent: CardReader.OnTamperDataSent? = null,

    @JvmField
    @WireField(
      tag = 17,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}OnCoreDumpDataSent#ADAPTER"
    )
    val on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null,

    @JvmField
    @WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessFirmwareUpdateResponse#ADAPTER"
    )
    val process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? = null,

    @JvmField
    @WireField(
      tag = 13,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ReinitializeSecureSession#ADAPTER"
    )
    val reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null,

    @JvmField
    @WireField(
      tag = 2,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessSecureSessionMessageFromServer#ADAPTER"
    )
    val process_secure_session_message_from_server: CardReader.ProcessSecureSessionMessageFromServer? = null,

    @JvmField
    @WireField(
      tag = 7,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    val abort_secure_session_client_error: CardReader.AbortSecureSession? = null,

    @JvmField
    @WireField(
      tag = 8,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    val abort_secure_session_network_error: CardReader.AbortSecureSession? = null,

    @JvmField
    @WireField(
      tag = 9,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    val abort_secure_session_server_error: CardReader.AbortSecureSession? = null,

    @JvmField
    @WireField(
      tag = 10,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}AbortSecureSession#ADAPTER"
    )
    val abort_secure_session_timeout: CardReader.AbortSecureSession? = null,

    @JvmField
    @WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}EnableSwipePassthrough#ADAPTER"
    )
    val enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null,

    @JvmField
    @WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartPayment#ADAPTER"
    )
    val start_payment: CardReader.StartPayment? = null,

    @JvmField
    @WireField(
      tag = 94,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartRefund#ADAPTER"
    )
    val start_refund: CardReader.StartRefund? = null,

    @JvmField
    @WireField(
      tag = 4,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}CancelPayment#ADAPTER"
    )
    val cancel_payment: CardReader.CancelPayment? = null,

    @JvmField
    @WireField(
      tag = 11,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}SelectApplication#ADAPTER"
    )
    val select_application: CardReader.SelectApplication? = null,

    @JvmField
    @WireField(
      tag = 5,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}ProcessARPC#ADAPTER"
    )
    val process_arpc: CardReader.ProcessARPC? = null,

    @JvmField
    @WireField(
      tag = 95,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartVasPayment#ADAPTER"
    )
    val start_vas_payment: CardReader.StartVasPayment? = null,

    @JvmField
    @WireField(
      tag = 96,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartVasOnly#ADAPTER"
    )
    val start_vas_only: CardReader.StartVasOnly? = null,

    @JvmField
    @WireField(
      tag = 97,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartReadNdef#ADAPTER"
    )
    val start_read_ndef: CardReader.StartReadNdef? = null,

    @JvmField
    @WireField(
      tag = 98,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}StartWriteNdef#ADAPTER"
    )
    val start_write_ndef: CardReader.StartWriteNdef? = null,

    @JvmField
    @WireField(
      tag = 99,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}SelectAccountType#ADAPTER"
    )
    val select_account_type: CardReader.SelectAccountType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SendMessageToReader, SendMessageToReader.Builder>(ADAPTER, unknownFields) {
    // newBuilder is hidden from Kotlin callers and throws AssertionError if reached anyway. copy
    // with named arguments takes its place.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    // Two messages are equal only if every field and the retained unknown bytes match. A decoded
    // message that carries an unknown tag is therefore not equal to one built with the same known
    // fields alone.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SendMessageToReader) return false
      if (unknownFields != other.unknownFields) return false
      if (initialize_card_reader_features != other.initialize_card_reader_features) return false
      if (reset != other.reset) return false
      if (request_power_status != other.request_power_status) return false
      if (on_tamper_data_sent != other.on_tamper_data_sent) return false
      if (on_core_dump_data_sent != other.on_core_dump_data_sent) return false
      if (process_firmware_update_response != other.process_firmware_update_response) return false
      if (reinitialize_secure_session != other.reinitialize_secure_session) return false
      if (process_secure_session_message_from_server !=
          other.process_secure_session_message_from_server) return false
      if (abort_secure_session_client_error != other.abort_secure_session_client_error) return false
      if (abort_secure_session_network_error != other.abort_secure_session_network_error) return false
      if (abort_secure_session_server_error != other.abort_secure_session_server_error) return false
      if (abort_secure_session_timeout != other.abort_secure_session_timeout) return false
      if (enable_swipe_passthrough != other.enable_swipe_passthrough) return false
      if (start_payment != other.start_payment) return false
      if (start_refund != other.start_refund) return false
      if (cancel_payment != other.cancel_payment) return false
      if (select_application != other.select_application) return false
      if (process_arpc != other.process_arpc) return false
      if (start_vas_payment != other.start_vas_payment) return false
      if (start_vas_only != other.start_vas_only) return false
      if (start_read_ndef != other.start_read_ndef) return false
      if (start_write_ndef != other.start_write_ndef) return false
      if (select_account_type != other.select_account_type) return false
      return true
    }

    override fun hashCode(): Int {
      // The Message base class keeps this slot, so a repeat call skips rehashing every nested
      // message.
      var result = super.hashCode
      // Zero in the cached slot means "not yet computed", so the hash is built once and then
      // stored. A message whose hash really comes out as zero is rebuilt on every call; that costs
      // time but gives the same answer. The cache holds only because every field is a val and the
      // message never changes after construction.
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies the running total by 37 and adds the next field's hash (0 when
        // null), so field order matters and Int overflow simply wraps. If the unknown fields hash
        // to h and only reset is set, with hash r, the first two steps give h*37 + 0 and then
        // (h*37)*37 + r. Each later null field then multiplies by 37 and adds 0. The fields folded
        // in here must be exactly those compared in equals, or equal messages could hash
        // differently.
        result = result * 37 + (initialize_card_reader_features?.hashCode() ?: 0)
        result = result * 37 + (reset?.hashCode() ?: 0)
        result = result * 37 + (request_power_status?.hashCode() ?: 0)
        result = result * 37 + (on_tamper_data_sent?.hashCode() ?: 0)
        result = result * 37 + (on_core_dump_data_sent?.hashCode() ?: 0)
        result = result * 37 + (process_firmware_update_response?.hashCode() ?: 0)
        result = result * 37 + (reinitialize_secure_session?.hashCode() ?: 0)
        result = result * 37 + (process_secure_session_message_from_server?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_client_error?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_network_error?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_server_error?.hashCode() ?: 0)
        result = result * 37 + (abort_secure_session_timeout?.hashCode() ?: 0)
        result = result * 37 + (enable_swipe_passthrough?.hashCode() ?: 0)
        result = result * 37 + (start_payment?.hashCode() ?: 0)
        result = result * 37 + (start_refund?.hashCode() ?: 0)
        result = result * 37 + (cancel_payment?.hashCode() ?: 0)
        result = result * 37 + (select_application?.hashCode() ?: 0)
        result = result * 37 + (process_arpc?.hashCode() ?: 0)
        result = result * 37 + (start_vas_payment?.hashCode() ?: 0)
        result = result * 37 + (start_vas_only?.hashCode() ?: 0)
        result = result * 37 + (start_read_ndef?.hashCode() ?: 0)
        result = result * 37 + (start_write_ndef?.hashCode() ?: 0)
        result = result * 37 + (select_account_type?.hashCode() ?: 0)
        // The hash is stored only after every field has been folded in, so a partial result is
        // never cached.
        super.hashCode = result
      }
      return result
    }

    // Only non-null fields are listed, in declaration order, and unknown fields are left out. With
    // only reset and start_payment set, the result reads "SendMessageToReader{reset=...,
    // start_payment=...}". With nothing set, it is "SendMessageToReader{}".
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (initialize_card_reader_features != null) {
        result += """initialize_card_reader_features=$initialize_card_reader_features"""
      }
      if (reset != null) result += """reset=$reset"""
      if (request_power_status != null) result += """request_power_status=$request_power_status"""
      if (on_tamper_data_sent != null) result += """on_tamper_data_sent=$on_tamper_data_sent"""
      if (on_core_dump_data_sent != null) result +=
          """on_core_dump_data_sent=$on_core_dump_data_sent"""
      if (process_firmware_update_response != null) result +=
          """process_firmware_update_response=$process_firmware_update_response"""
      if (reinitialize_secure_session != null) result +=
          """reinitialize_secure_session=$reinitialize_secure_session"""
      if (process_secure_session_message_from_server != null) result +=
          """process_secure_session_message_from_server=$process_secure_session_message_from_server"""
      if (abort_secure_session_client_error != null) result +=
          """abort_secure_session_client_error=$abort_secure_session_client_error"""
      if (abort_secure_session_network_error != null) result +=
          """abort_secure_session_network_error=$abort_secure_session_network_error"""
      if (abort_secure_session_server_error != null) result +=
          """abort_secure_session_server_error=$abort_secure_session_server_error"""
      if (abort_secure_session_timeout != null) result +=
          """abort_secure_session_timeout=$abort_secure_session_timeout"""
      if (enable_swipe_passthrough != null) result +=
          """enable_swipe_passthrough=$enable_swipe_passthrough"""
      if (start_payment != null) result += """start_payment=$start_payment"""
      if (start_refund != null) result += """start_refund=$start_refund"""
      if (cancel_payment != null) result += """cancel_payment=$cancel_payment"""
      if (select_application != null) result += """select_application=$select_application"""
      if (process_arpc != null) result += """process_arpc=$process_arpc"""
      if (start_vas_payment != null) result += """start_vas_payment=$start_vas_payment"""
      if (start_vas_only != null) result += """start_vas_only=$start_vas_only"""
      if (start_read_ndef != null) result += """start_read_ndef=$start_read_ndef"""
      if (start_write_ndef != null) result += """start_write_ndef=$start_write_ndef"""
      if (select_account_type != null) result += """select_account_type=$select_account_type"""
      return result.joinToString(prefix = "SendMessageToReader{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so naming one field changes only that field,
    // and unknown fields carry over unless replaced. The constructor call below passes arguments
    // by position, so it must be kept in step if constructor parameters are added, removed or
    // reordered.
    public fun copy(
      initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? =
          this.initialize_card_reader_features,
      reset: CardReader.Reset? = this.reset,
      request_power_status: CardReader.RequestPowerStatus? = this.request_power_status,
      on_tamper_data_sent: CardReader.OnTamperDataSent? = this.on_tamper_data_sent,
      on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = this.on_core_dump_data_sent,
      process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? =
          this.process_firmware_update_response,
      reinitialize_secure_session: CardReader.ReinitializeSecureSession? =
          this.reinitialize_secure_session,
      process_secure_session_message_from_server: CardReader.ProcessSecureSessionMessageFromServer?
          = this.process_secure_session_message_from_server,
      abort_secure_session_client_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_client_error,
      abort_secure_session_network_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_network_error,
      abort_secure_session_server_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_server_error,
      abort_secure_session_timeout: CardReader.AbortSecureSession? =
          this.abort_secure_session_timeout,
      enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = this.enable_swipe_passthrough,
      start_payment: CardReader.StartPayment? = this.start_payment,
      start_refund: CardReader.StartRefund? = this.start_refund,
      cancel_payment: CardReader.CancelPayment? = this.cancel_payment,
      select_application: CardReader.SelectApplication? = this.select_application,
      process_arpc: CardReader.ProcessARPC? = this.process_arpc,
      start_vas_payment: CardReader.StartVasPayment? = this.start_vas_payment,
      start_vas_only: CardReader.StartVasOnly? = this.start_vas_only,
      start_read_ndef: CardReader.StartReadNdef? = this.start_read_ndef,
      start_write_ndef: CardReader.StartWriteNdef? = this.start_write_ndef,
      select_account_type: CardReader.SelectAccountType? = this.select_account_type,
      unknownFields: ByteString = this.unknownFields,
    ): SendMessageToReader = SendMessageToReader(initialize_card_reader_features, reset,
        request_power_status, on_tamper_data_sent, on_core_dump_data_sent,
        process_firmware_update_response, reinitialize_secure_session,
        process_secure_session_message_from_server, abort_secure_session_client_error,
        abort_secure_session_network_error, abort_secure_session_server_error,
        abort_secure_session_timeout, enable_swipe_passthrough, start_payment, start_refund,
        cancel_payment, select_application, process_arpc, start_vas_payment, start_vas_only,
        start_read_ndef, start_write_ndef, select_account_type, unknownFields)

    public companion object {
      // The type URL names the schema type squareup.cardreader.ReaderProtos.SendMessageToReader.
      // It identifies the message when packed into an Any, so it must match the schema's package
      // and message names.
      @JvmField
      public val ADAPTER: ProtoAdapter<SendMessageToReader> = object :
          ProtoAdapter<SendMessageToReader>(
        FieldEncoding.LENGTH_DELIMITED, 
        SendMessageToReader::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.SendMessageToReader", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must count exactly what encode writes, tag for tag and field for field. Otherwise
        // the length prefix written for this message will disagree with its body. A null field
        // adds nothing, so a message with nothing set and no unknown fields has size zero.
        override fun encodedSize(`value`: SendMessageToReader): Int {
          var size = value.unknownFields.size
          size += CardReader.InitializeCardReaderFeatures.ADAPTER.encodedSizeWithTag(12,
              value.initialize_card_reader_features)
          size += CardReader.Reset.ADAPTER.encodedSizeWithTag(15, value.reset)
          size += CardReader.RequestPowerStatus.ADAPTER.encodedSizeWithTag(14,
              value.request_power_status)
          size += CardReader.OnTamperDataSent.ADAPTER.encodedSizeWithTag(16,
              value.on_tamper_data_sent)
          size += CardReader.OnCoreDumpDataSent.ADAPTER.encodedSizeWithTag(17,
              value.on_core_dump_data_sent)
          size += CardReader.ProcessFirmwareUpdateResponse.ADAPTER.encodedSizeWithTag(1,
              value.process_firmware_update_response)
          size += CardReader.ReinitializeSecureSession.ADAPTER.encodedSizeWithTag(13,
              value.reinitialize_secure_session)
          size += CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.encodedSizeWithTag(2,
              value.process_secure_session_message_from_server)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(7,
              value.abort_secure_session_client_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(8,
              value.abort_secure_session_network_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(9,
              value.abort_secure_session_server_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(10,
              value.abort_secure_session_timeout)
          size += CardReader.EnableSwipePassthrough.ADAPTER.encodedSizeWithTag(6,
              value.enable_swipe_passthrough)
          size += CardReader.StartPayment.ADAPTER.encodedSizeWithTag(3, value.start_payment)
          size += CardReader.StartRefund.ADAPTER.encodedSizeWithTag(94, value.start_refund)
          size += CardReader.CancelPayment.ADAPTER.encodedSizeWithTag(4, value.cancel_payment)
          size += CardReader.SelectApplication.ADAPTER.encodedSizeWithTag(11,
              value.select_application)
          size += CardReader.ProcessARPC.ADAPTER.encodedSizeWithTag(5, value.process_arpc)
          size += CardReader.StartVasPayment.ADAPTER.encodedSizeWithTag(95, value.start_vas_payment)
          size += CardReader.StartVasOnly.ADAPTER.encodedSizeWithTag(96, value.start_vas_only)
          size += CardReader.StartReadNdef.ADAPTER.encodedSizeWithTag(97, value.start_read_ndef)
          size += CardReader.StartWriteNdef.ADAPTER.encodedSizeWithTag(98, value.start_write_ndef)
          size += CardReader.SelectAccountType.ADAPTER.encodedSizeWithTag(99,
              value.select_account_type)
          return size
        }

        // Every non-null field is written. Nothing here limits a message to one command, so
        // setting two fields sends both. Fields go out in declaration order, not tag order: 12 and
        // 15 are written before 1. Decoders accept this because protobuf fields may appear in any
        // order.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: SendMessageToReader) {
          CardReader.InitializeCardReaderFeatures.ADAPTER.encodeWithTag(writer, 12,
              value.initialize_card_reader_features)
          CardReader.Reset.ADAPTER.encodeWithTag(writer, 15, value.reset)
          CardReader.RequestPowerStatus.ADAPTER.encodeWithTag(writer, 14,
              value.request_power_status)
          CardReader.OnTamperDataSent.ADAPTER.encodeWithTag(writer, 16, value.on_tamper_data_sent)
          CardReader.OnCoreDumpDataSent.ADAPTER.encodeWithTag(writer, 17,
              value.on_core_dump_data_sent)
          CardReader.ProcessFirmwareUpdateResponse.ADAPTER.encodeWithTag(writer, 1,
              value.process_firmware_update_response)
          CardReader.ReinitializeSecureSession.ADAPTER.encodeWithTag(writer, 13,
              value.reinitialize_secure_session)
          CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.encodeWithTag(writer, 2,
              value.process_secure_session_message_from_server)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 7,
              value.abort_secure_session_client_error)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 8,
              value.abort_secure_session_network_error)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 9,
              value.abort_secure_session_server_error)
          CardReader.AbortSecureSession.ADAPTER.encodeWithTag(writer, 10,
              value.abort_secure_session_timeout)
          CardReader.EnableSwipePassthrough.ADAPTER.encodeWithTag(writer, 6,
              value.enable_swipe_passthrough)
          CardReader.StartPayment.ADAPTER.encodeWithTag(writer, 3, value.start_payment)
          CardReader.StartRefund.ADAPTER.encodeWithTag(writer, 94, value.start_refund)
          CardReader.CancelPayment.ADAPTER.encodeWithTag(writer, 4, value.cancel_payment)
          CardReader.SelectApplication.ADAPTER.encodeWithTag(writer, 11, value.select_application)
          CardReader.ProcessARPC.ADAPTER.encodeWithTag(writer, 5, value.process_arpc)
          CardReader.StartVasPayment.ADAPTER.encodeWithTag(writer, 95, value.start_vas_payment)
          CardReader.StartVasOnly.ADAPTER.encodeWithTag(writer, 96, value.start_vas_only)
          CardReader.StartReadNdef.ADAPTER.encodeWithTag(writer, 97, value.start_read_ndef)
          CardReader.StartWriteNdef.ADAPTER.encodeWithTag(writer, 98, value.start_write_ndef)
          CardReader.SelectAccountType.ADAPTER.encodeWithTag(writer, 99, value.select_account_type)
          // Unknown fields are written last and unchanged, after every known field, so they are
          // counted once in encodedSize and emitted once here.
          writer.writeBytes(value.unknownFields)
        }

        // No field is required. An empty input decodes to a message with every field null and
        // empty unknown fields.
        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): SendMessageToReader {
          var initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null
          var reset: CardReader.Reset? = null
          var request_power_status: CardReader.RequestPowerStatus? = null
          var on_tamper_data_sent: CardReader.OnTamperDataSent? = null
          var on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null
          var process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? = null
          var reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null
          var process_secure_session_message_from_server:
              CardReader.ProcessSecureSessionMessageFromServer? = null
          var abort_secure_session_client_error: CardReader.AbortSecureSession? = null
          var abort_secure_session_network_error: CardReader.AbortSecureSession? = null
          var abort_secure_session_server_error: CardReader.AbortSecureSession? = null
          var abort_secure_session_timeout: CardReader.AbortSecureSession? = null
          var enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null
          var start_payment: CardReader.StartPayment? = null
          var start_refund: CardReader.StartRefund? = null
          var cancel_payment: CardReader.CancelPayment? = null
          var select_application: CardReader.SelectApplication? = null
          var process_arpc: CardReader.ProcessARPC? = null
          var start_vas_payment: CardReader.StartVasPayment? = null
          var start_vas_only: CardReader.StartVasOnly? = null
          var start_read_ndef: CardReader.StartReadNdef? = null
          var start_write_ndef: CardReader.StartWriteNdef? = null
          var select_account_type: CardReader.SelectAccountType? = null
          // Fields may arrive in any order. If a tag repeats, the later value replaces the earlier
          // one rather than being merged with it. Any tag not listed below is kept as raw bytes
          // and returned as the unknown fields, so fields this class does not know survive a
          // decode and re-encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> process_firmware_update_response =
                  CardReader.ProcessFirmwareUpdateResponse.ADAPTER.decode(reader)
              2 -> process_secure_session_message_from_server =
                  CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.decode(reader)
              3 -> start_payment = CardReader.StartPayment.ADAPTER.decode(reader)
              4 -> cancel_payment = CardReader.CancelPayment.ADAPTER.decode(reader)
              5 -> process_arpc = CardReader.ProcessARPC.ADAPTER.decode(reader)
              6 -> enable_swipe_passthrough = CardReader.EnableSwipePassthrough.ADAPTER.decode(reader)
              // Tags 7 to 10 all carry the same AbortSecureSession type. Only the tag tells a
              // client, network, server or timeout abort apart, so these four must keep distinct
              // numbers in the annotations, encodedSize, encode and decode.
              7 -> abort_secure_session_client_error =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              8 -> abort_secure_session_network_error =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              9 -> abort_secure_session_server_error =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              10 -> abort_secure_session_timeout =
                  CardReader.AbortSecureSession.ADAPTER.decode(reader)
              11 -> select_application = CardReader.SelectApplication.ADAPTER.decode(reader)
              12 -> initialize_card_reader_features =
                  CardReader.InitializeCardReaderFeatures.ADAPTER.decode(reader)
              13 -> reinitialize_secure_session =
                  CardReader.ReinitializeSecureSession.ADAPTER.decode(reader)
              14 -> request_power_status = CardReader.RequestPowerStatus.ADAPTER.decode(reader)
              15 -> reset = CardReader.Reset.ADAPTER.decode(reader)
              16 -> on_tamper_data_sent = CardReader.OnTamperDataSent.ADAPTER.decode(reader)
              17 -> on_core_dump_data_sent = CardReader.OnCoreDumpDataSent.ADAPTER.decode(reader)
              94 -> start_refund = CardReader.StartRefund.ADAPTER.decode(reader)
              95 -> start_vas_payment = CardReader.StartVasPayment.ADAPTER.decode(reader)
              96 -> start_vas_only = CardReader.StartVasOnly.ADAPTER.decode(reader)
              97 -> start_read_ndef = CardReader.StartReadNdef.ADAPTER.decode(reader)
              98 -> start_write_ndef = CardReader.StartWriteNdef.ADAPTER.decode(reader)
              99 -> select_account_type = CardReader.SelectAccountType.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep each decoded value in its own slot even if the constructor's
          // parameter order changes.
          return SendMessageToReader(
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
            unknownFields = unknownFields
          )
        }

        // Each set field is passed to its own adapter's redact, so redaction reaches into nested
        // messages, and null fields stay null. Unknown fields are replaced with empty bytes
        // because nothing here knows what they hold. A redacted message therefore never re-emits
        // tags this class does not list.
        override fun redact(`value`: SendMessageToReader): SendMessageToReader = value.copy(
          initialize_card_reader_features = value.initialize_card_reader_features?.let(CardReader.InitializeCardReaderFeatures.ADAPTER::redact),
          reset = value.reset?.let(CardReader.Reset.ADAPTER::redact),
          request_power_status = value.request_power_status?.let(CardReader.RequestPowerStatus.ADAPTER::redact),
          on_tamper_data_sent = value.on_tamper_data_sent?.let(CardReader.OnTamperDataSent.ADAPTER::redact),
          on_core_dump_data_sent = value.on_core_dump_data_sent?.let(CardReader.OnCoreDumpDataSent.ADAPTER::redact),
          process_firmware_update_response =
              value.process_firmware_update_response?.let(CardReader.ProcessFirmwareUpdateResponse.ADAPTER::redact),
          reinitialize_secure_session = value.reinitialize_secure_session?.let(CardReader.ReinitializeSecureSession.ADAPTER::redact),
          process_secure_session_message_from_server =
              value.process_secure_session_message_from_server?.let(CardReader.ProcessSecureSessionMessageFromServer.ADAPTER::redact),
          abort_secure_session_client_error =
              value.abort_secure_session_client_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_network_error =
              value.abort_secure_session_network_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_server_error =
              value.abort_secure_session_server_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_timeout =
              value.abort_secure_session_timeout?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          enable_swipe_passthrough = value.enable_swipe_passthrough?.let(CardReader.EnableSwipePassthrough.ADAPTER::redact),
          start_payment = value.start_payment?.let(CardReader.StartPayment.ADAPTER::redact),
          start_refund = value.start_refund?.let(CardReader.StartRefund.ADAPTER::redact),
          cancel_payment = value.cancel_payment?.let(CardReader.CancelPayment.ADAPTER::redact),
          select_application = value.select_application?.let(CardReader.SelectApplication.ADAPTER::redact),
          process_arpc = value.process_arpc?.let(CardReader.ProcessARPC.ADAPTER::redact),
          start_vas_payment = value.start_vas_payment?.let(CardReader.StartVasPayment.ADAPTER::redact),
          start_vas_only = value.start_vas_only?.let(CardReader.StartVasOnly.ADAPTER::redact),
          start_read_ndef = value.start_read_ndef?.let(CardReader.StartReadNdef.ADAPTER::redact),
          start_write_ndef = value.start_write_ndef?.let(CardReader.StartWriteNdef.ADAPTER::redact),
          select_account_type = value.select_account_type?.let(CardReader.SelectAccountType.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // The serialization id is pinned so that Java serialization keeps one id when members of
      // this class change.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * The type URL names the schema type squareup.cardreader.ReaderProtos and must match the
     * schema's package and message name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2, 
      null
    ) {
      // With no declared fields, the encoded size is just the byte count of the retained unknown
      // fields.
      override fun encodedSize(`value`: ReaderProtos): Int 
        = `value`.unknownFields.size
      

      // Encoding writes back the retained unknown bytes and nothing else, so decode followed by
      // encode returns the same bytes.
      override fun encode(writer: ProtoWriter, `value`: ReaderProtos) { writer.writeBytes(value.unknownFields) }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag falls through to the unknown-field branch, because this message declares none
        // of its own.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderProtos(unknownFields)
      }

      // Clearing the unknown fields leaves nothing behind, so a redacted ReaderProtos encodes to
      // zero bytes.
      override fun redact(`value`: ReaderProtos): ReaderProtos = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The serialization id is pinned so that Java serialization keeps one id when members of this
     * class change.
     */
    private const val serialVersionUID: Long = 0L
  }
}
