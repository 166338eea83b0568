package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * ReaderProtos holds no state of its own. It groups the nested message types, which is why the
 * adapter paths in the WireField strings read ReaderProtos$CardReader$... and must keep matching
 * the nesting if a type is moved.
 */
public class ReaderProtos {
  /**
   * Represents card reader commands (messages sent *to* the Reader).
   */
  public class SendMessageToReader(
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$InitializeCardReaderFeatures#ADAPTER",
    )
    @JvmField
    public val initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$Reset#ADAPTER",
    )
    @JvmField
    public val reset: CardReader.Reset? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$RequestPowerStatus#ADAPTER",
    )
    @JvmField
    public val request_power_status: CardReader.RequestPowerStatus? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$OnTamperDataSent#ADAPTER",
    )
    @JvmField
    public val on_tamper_data_sent: CardReader.OnTamperDataSent? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$OnCoreDumpDataSent#ADAPTER",
    )
    @JvmField
    public val on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ProcessFirmwareUpdateResponse#ADAPTER",
    )
    @JvmField
    public val process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ReinitializeSecureSession#ADAPTER",
    )
    @JvmField
    public val reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ProcessSecureSessionMessageFromServer#ADAPTER",
    )
    @JvmField
    public val process_secure_session_message_from_server:
        CardReader.ProcessSecureSessionMessageFromServer? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_client_error: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_network_error: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_server_error: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$AbortSecureSession#ADAPTER",
    )
    @JvmField
    public val abort_secure_session_timeout: CardReader.AbortSecureSession? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$EnableSwipePassthrough#ADAPTER",
    )
    @JvmField
    public val enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartPayment#ADAPTER",
    )
    @JvmField
    public val start_payment: CardReader.StartPayment? = null,
    @field:WireField(
      tag = 94,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartRefund#ADAPTER",
    )
    @JvmField
    public val start_refund: CardReader.StartRefund? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$CancelPayment#ADAPTER",
    )
    @JvmField
    public val cancel_payment: CardReader.CancelPayment? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$SelectApplication#ADAPTER",
    )
    @JvmField
    public val select_application: CardReader.SelectApplication? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$ProcessARPC#ADAPTER",
    )
    @JvmField
    public val process_arpc: CardReader.ProcessARPC? = null,
    @field:WireField(
      tag = 95,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartVasPayment#ADAPTER",
    )
    @JvmField
    public val start_vas_payment: CardReader.StartVasPayment? = null,
    @field:WireField(
      tag = 96,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartVasOnly#ADAPTER",
    )
    @JvmField
    public val start_vas_only: CardReader.StartVasOnly? = null,
    @field:WireField(
      tag = 97,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartReadNdef#ADAPTER",
    )
    @JvmField
    public val start_read_ndef: CardReader.StartReadNdef? = null,
    @field:WireField(
      tag = 98,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$StartWriteNdef#ADAPTER",
    )
    @JvmField
    public val start_write_ndef: CardReader.StartWriteNdef? = null,
    @field:WireField(
      tag = 18,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReader\$SelectAccountType#ADAPTER",
    )
    @JvmField
    public val select_account_type: CardReader.SelectAccountType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SendMessageToReader, SendMessageToReader.Builder>(ADAPTER, unknownFields) {
    // newBuilder copies every field and the unknown bytes, so build() on an untouched builder
    // yields an equal message. A new field must be added here and also in the constructor, copy,
    // toString, the Builder, build, encodedSize, encode, decode and redact. Any path that skips it
    // drops the field.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.initialize_card_reader_features = initialize_card_reader_features
      builder.reset = reset
      builder.request_power_status = request_power_status
      builder.on_tamper_data_sent = on_tamper_data_sent
      builder.on_core_dump_data_sent = on_core_dump_data_sent
      builder.process_firmware_update_response = process_firmware_update_response
      builder.reinitialize_secure_session = reinitialize_secure_session
      builder.process_secure_session_message_from_server =
          process_secure_session_message_from_server
      // These four fields are independent. Setting one does not clear the others, so more than one
      // abort field can be non-null at once, and each is encoded under its own tag.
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
      // Without this line, a message sent through newBuilder and build would lose every field that
      // decode kept as unknown.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Null fields are left out, so a message with nothing set prints as SendMessageToReader{}.
    // Nested messages print through their own toString. Pass the message through ADAPTER.redact
    // first wherever the printed text must not show their values.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (initialize_card_reader_features != null)
        result += """initialize_card_reader_features=$initialize_card_reader_features"""
      if (reset != null) result += """reset=$reset"""
      if (request_power_status != null) result += """request_power_status=$request_power_status"""
      if (on_tamper_data_sent != null) result += """on_tamper_data_sent=$on_tamper_data_sent"""
      if (on_core_dump_data_sent != null)
        result += """on_core_dump_data_sent=$on_core_dump_data_sent"""
      if (process_firmware_update_response != null)
        result += """process_firmware_update_response=$process_firmware_update_response"""
      if (reinitialize_secure_session != null)
        result += """reinitialize_secure_session=$reinitialize_secure_session"""
      if (process_secure_session_message_from_server != null)
        result +=
            """process_secure_session_message_from_server=$process_secure_session_message_from_server"""
      if (abort_secure_session_client_error != null)
        result += """abort_secure_session_client_error=$abort_secure_session_client_error"""
      if (abort_secure_session_network_error != null)
        result += """abort_secure_session_network_error=$abort_secure_session_network_error"""
      if (abort_secure_session_server_error != null)
        result += """abort_secure_session_server_error=$abort_secure_session_server_error"""
      if (abort_secure_session_timeout != null)
        result += """abort_secure_session_timeout=$abort_secure_session_timeout"""
      if (enable_swipe_passthrough != null)
        result += """enable_swipe_passthrough=$enable_swipe_passthrough"""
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
      // Entries follow the order of the checks above, not tag order. With reset and start_payment
      // set, the output is SendMessageToReader{reset=..., start_payment=...}.
      return result.joinToString(prefix = "SendMessageToReader{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value, so copy(start_payment = null) clears only that
    // field and leaves the rest alone. unknownFields carries over unless a new value is passed.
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
      process_secure_session_message_from_server: CardReader.ProcessSecureSessionMessageFromServer? =
          this.process_secure_session_message_from_server,
      abort_secure_session_client_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_client_error,
      abort_secure_session_network_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_network_error,
      abort_secure_session_server_error: CardReader.AbortSecureSession? =
          this.abort_secure_session_server_error,
      abort_secure_session_timeout: CardReader.AbortSecureSession? = this.abort_secure_session_timeout,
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

    // Builder fields are public and mutable, and setting one to null clears it. Nothing here
    // limits how many commands are set before build, so every non-null field is encoded.
    public class Builder :
        Message.Builder<SendMessageToReader, Builder>() {
      @JvmField
      public var initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null

      @JvmField
      public var reset: CardReader.Reset? = null

      @JvmField
      public var request_power_status: CardReader.RequestPowerStatus? = null

      @JvmField
      public var on_tamper_data_sent: CardReader.OnTamperDataSent? = null

      @JvmField
      public var on_core_dump_data_sent: CardReader.OnCoreDumpDataSent? = null

      @JvmField
      public var process_firmware_update_response: CardReader.ProcessFirmwareUpdateResponse? =
          null

      @JvmField
      public var reinitialize_secure_session: CardReader.ReinitializeSecureSession? = null

      @JvmField
      public var process_secure_session_message_from_server:
          CardReader.ProcessSecureSessionMessageFromServer? = null

      @JvmField
      public var abort_secure_session_client_error: CardReader.AbortSecureSession? = null

      @JvmField
      public var abort_secure_session_network_error: CardReader.AbortSecureSession? = null

      @JvmField
      public var abort_secure_session_server_error: CardReader.AbortSecureSession? = null

      @JvmField
      public var abort_secure_session_timeout: CardReader.AbortSecureSession? = null

      @JvmField
      public var enable_swipe_passthrough: CardReader.EnableSwipePassthrough? = null

      @JvmField
      public var start_payment: CardReader.StartPayment? = null

      @JvmField
      public var start_refund: CardReader.StartRefund? = null

      @JvmField
      public var cancel_payment: CardReader.CancelPayment? = null

      @JvmField
      public var select_application: CardReader.SelectApplication? = null

      @JvmField
      public var process_arpc: CardReader.ProcessARPC? = null

      @JvmField
      public var start_vas_payment: CardReader.StartVasPayment? = null

      @JvmField
      public var start_vas_only: CardReader.StartVasOnly? = null

      @JvmField
      public var start_read_ndef: CardReader.StartReadNdef? = null

      @JvmField
      public var start_write_ndef: CardReader.StartWriteNdef? = null

      @JvmField
      public var select_account_type: CardReader.SelectAccountType? = null

      // Each setter stores the value as given, null included, and returns this same builder so
      // calls can be chained.
      public fun initialize_card_reader_features(initialize_card_reader_features: CardReader.InitializeCardReaderFeatures?):
          Builder = apply {
        this.initialize_card_reader_features = initialize_card_reader_features
      }

      public fun reset(reset: CardReader.Reset?): Builder = apply {
        this.reset = reset
      }

      public fun request_power_status(request_power_status: CardReader.RequestPowerStatus?):
          Builder = apply {
        this.request_power_status = request_power_status
      }

      public fun on_tamper_data_sent(on_tamper_data_sent: CardReader.OnTamperDataSent?): Builder =
          apply {
        this.on_tamper_data_sent = on_tamper_data_sent
      }

      public fun on_core_dump_data_sent(on_core_dump_data_sent: CardReader.OnCoreDumpDataSent?):
          Builder = apply {
        this.on_core_dump_data_sent = on_core_dump_data_sent
      }

      public fun process_firmware_update_response(process_firmware_update_response:
          CardReader.ProcessFirmwareUpdateResponse?): Builder = apply {
        this.process_firmware_update_response = process_firmware_update_response
      }

      public fun reinitialize_secure_session(reinitialize_secure_session:
          CardReader.ReinitializeSecureSession?): Builder = apply {
        this.reinitialize_secure_session = reinitialize_secure_session
      }

      public fun
          process_secure_session_message_from_server(process_secure_session_message_from_server:
          CardReader.ProcessSecureSessionMessageFromServer?): Builder = apply {
        this.process_secure_session_message_from_server = process_secure_session_message_from_server
      }

      public fun abort_secure_session_client_error(abort_secure_session_client_error:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_client_error = abort_secure_session_client_error
      }

      public fun abort_secure_session_network_error(abort_secure_session_network_error:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_network_error = abort_secure_session_network_error
      }

      public fun abort_secure_session_server_error(abort_secure_session_server_error:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_server_error = abort_secure_session_server_error
      }

      public fun abort_secure_session_timeout(abort_secure_session_timeout:
          CardReader.AbortSecureSession?): Builder = apply {
        this.abort_secure_session_timeout = abort_secure_session_timeout
      }

      public fun enable_swipe_passthrough(enable_swipe_passthrough: CardReader.EnableSwipePassthrough?):
          Builder = apply {
        this.enable_swipe_passthrough = enable_swipe_passthrough
      }

      public fun start_payment(start_payment: CardReader.StartPayment?): Builder = apply {
        this.start_payment = start_payment
      }

      public fun start_refund(start_refund: CardReader.StartRefund?): Builder = apply {
        this.start_refund = start_refund
      }

      public fun cancel_payment(cancel_payment: CardReader.CancelPayment?): Builder = apply {
        this.cancel_payment = cancel_payment
      }

      public fun select_application(select_application: CardReader.SelectApplication?): Builder =
          apply {
        this.select_application = select_application
      }

      public fun process_arpc(process_arpc: CardReader.ProcessARPC?): Builder = apply {
        this.process_arpc = process_arpc
      }

      public fun start_vas_payment(start_vas_payment: CardReader.StartVasPayment?): Builder =
          apply {
        this.start_vas_payment = start_vas_payment
      }

      public fun start_vas_only(start_vas_only: CardReader.StartVasOnly?): Builder = apply {
        this.start_vas_only = start_vas_only
      }

      public fun start_read_ndef(start_read_ndef: CardReader.StartReadNdef?): Builder = apply {
        this.start_read_ndef = start_read_ndef
      }

      public fun start_write_ndef(start_write_ndef: CardReader.StartWriteNdef?): Builder = apply {
        this.start_write_ndef = start_write_ndef
      }

      public fun select_account_type(select_account_type: CardReader.SelectAccountType?): Builder =
          apply {
        this.select_account_type = select_account_type
      }

      // build reads the fields at the moment of the call. Later changes to the builder do not
      // reach the returned message. buildUnknownFields supplies the bytes added through
      // addUnknownFields, including those copied in by newBuilder.
      public override fun build(): SendMessageToReader = SendMessageToReader(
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

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SendMessageToReader> = object : ProtoAdapter<SendMessageToReader>(
        FieldEncoding.LENGTH_DELIMITED, 
        SendMessageToReader::class, 
        "type.googleapis.com/squareup.cardreader.protos.SendMessageToReader", 
        PROTO_2, 
        null, 
        "ReaderProtos.proto") {
        public override fun encodedSize(`value`: SendMessageToReader): Int {
          // Unknown fields are counted first because encode writes them back byte for byte after
          // the known ones. This total must equal exactly what encode writes, since it becomes the
          // length prefix when this message is nested in another. A field written in encode but
          // left out here would break the framing of everything after it.
          var size = value.unknownFields.size
          // Each call adds the key plus the length-prefixed body for a present field, and adds
          // nothing for null. Tags up to 15 fit in a one-byte key; larger tags need two. For tag
          // 12 the key is 12 shl 3 or 2 = 98, one varint byte. For tag 94 it is 94 shl 3 or 2 =
          // 754, two bytes.
          size += CardReader.InitializeCardReaderFeatures.ADAPTER.encodedSizeWithTag(12, value.initialize_card_reader_features)
          size += CardReader.Reset.ADAPTER.encodedSizeWithTag(15, value.reset)
          size += CardReader.RequestPowerStatus.ADAPTER.encodedSizeWithTag(14, value.request_power_status)
          size += CardReader.OnTamperDataSent.ADAPTER.encodedSizeWithTag(16, value.on_tamper_data_sent)
          size += CardReader.OnCoreDumpDataSent.ADAPTER.encodedSizeWithTag(17, value.on_core_dump_data_sent)
          size += CardReader.ProcessFirmwareUpdateResponse.ADAPTER.encodedSizeWithTag(1, value.process_firmware_update_response)
          size += CardReader.ReinitializeSecureSession.ADAPTER.encodedSizeWithTag(13, value.reinitialize_secure_session)
          size += CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.encodedSizeWithTag(2,
              value.process_secure_session_message_from_server)
          // These four lines differ only in tag and field because all four abort fields share one
          // message type. Each must use the same tag as its annotation, its encode call and its
          // decode branch.
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(7, value.abort_secure_session_client_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(8, value.abort_secure_session_network_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(9, value.abort_secure_session_server_error)
          size += CardReader.AbortSecureSession.ADAPTER.encodedSizeWithTag(10, value.abort_secure_session_timeout)
          size += CardReader.EnableSwipePassthrough.ADAPTER.encodedSizeWithTag(6, value.enable_swipe_passthrough)
          size += CardReader.StartPayment.ADAPTER.encodedSizeWithTag(3, value.start_payment)
          size += CardReader.StartRefund.ADAPTER.encodedSizeWithTag(94, value.start_refund)
          size += CardReader.CancelPayment.ADAPTER.encodedSizeWithTag(4, value.cancel_payment)
          size += CardReader.SelectApplication.ADAPTER.encodedSizeWithTag(11, value.select_application)
          size += CardReader.ProcessARPC.ADAPTER.encodedSizeWithTag(5, value.process_arpc)
          size += CardReader.StartVasPayment.ADAPTER.encodedSizeWithTag(95, value.start_vas_payment)
          size += CardReader.StartVasOnly.ADAPTER.encodedSizeWithTag(96, value.start_vas_only)
          size += CardReader.StartReadNdef.ADAPTER.encodedSizeWithTag(97, value.start_read_ndef)
          size += CardReader.StartWriteNdef.ADAPTER.encodedSizeWithTag(98, value.start_write_ndef)
          size += CardReader.SelectAccountType.ADAPTER.encodedSizeWithTag(18, value.select_account_type)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: SendMessageToReader): Unit {
          // Fields are written in declaration order, not tag order. Protobuf readers accept fields
          // in any order, so the decode branches need not follow this sequence. A null field
          // writes nothing, so only present commands reach the wire.
          CardReader.InitializeCardReaderFeatures.ADAPTER.encodeWithTag(writer, 12,
              value.initialize_card_reader_features)
          CardReader.Reset.ADAPTER.encodeWithTag(writer, 15, value.reset)
          CardReader.RequestPowerStatus.ADAPTER.encodeWithTag(writer, 14, value.request_power_status)
          CardReader.OnTamperDataSent.ADAPTER.encodeWithTag(writer, 16, value.on_tamper_data_sent)
          CardReader.OnCoreDumpDataSent.ADAPTER.encodeWithTag(writer, 17, value.on_core_dump_data_sent)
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
          CardReader.SelectAccountType.ADAPTER.encodeWithTag(writer, 18, value.select_account_type)
          // Unknown fields go last as raw bytes that already carry their own keys. Fields this
          // class has no branch for therefore survive a decode and re-encode round trip unchanged.
          writer.writeBytes(value.unknownFields)
        }

        // Each local starts null and stays null when its tag is absent. A missing command
        // therefore decodes as null rather than as an empty message, and a zero-length input
        // yields a message with every field null.
        public override fun decode(reader: ProtoReader): SendMessageToReader {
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
          // forEachTag reads to the end of this message and collects every field that no branch
          // claims as raw bytes, which become unknownFields. If a known tag appears more than
          // once, the plain assignment keeps the later value and drops the earlier one. An empty
          // input runs no branch and leaves every field null.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Branches are listed by tag number. The same tag-to-field mapping must hold in the
              // annotations, encodedSize and encode, because the tag is the only link between
              // bytes on the wire and a field here.
              1 -> process_firmware_update_response = CardReader.ProcessFirmwareUpdateResponse.ADAPTER.decode(reader)
              2 -> process_secure_session_message_from_server = CardReader.ProcessSecureSessionMessageFromServer.ADAPTER.decode(reader)
              3 -> start_payment = CardReader.StartPayment.ADAPTER.decode(reader)
              4 -> cancel_payment = CardReader.CancelPayment.ADAPTER.decode(reader)
              5 -> process_arpc = CardReader.ProcessARPC.ADAPTER.decode(reader)
              6 -> enable_swipe_passthrough = CardReader.EnableSwipePassthrough.ADAPTER.decode(reader)
              // Tags 7 to 10 all decode with the same AbortSecureSession adapter, so the tag alone
              // decides which abort field receives the value. Swapping two of these numbers here,
              // in the annotations or in encode would move an abort from one field to another
              // without any decode error.
              7 -> abort_secure_session_client_error = CardReader.AbortSecureSession.ADAPTER.decode(reader)
              8 -> abort_secure_session_network_error = CardReader.AbortSecureSession.ADAPTER.decode(reader)
              9 -> abort_secure_session_server_error = CardReader.AbortSecureSession.ADAPTER.decode(reader)
              10 -> abort_secure_session_timeout = CardReader.AbortSecureSession.ADAPTER.decode(reader)
              11 -> select_application = CardReader.SelectApplication.ADAPTER.decode(reader)
              12 -> initialize_card_reader_features = CardReader.InitializeCardReaderFeatures.ADAPTER.decode(reader)
              13 -> reinitialize_secure_session = CardReader.ReinitializeSecureSession.ADAPTER.decode(reader)
              14 -> request_power_status = CardReader.RequestPowerStatus.ADAPTER.decode(reader)
              15 -> reset = CardReader.Reset.ADAPTER.decode(reader)
              // Tags 16 to 18 are also past 15, so their keys take two bytes, like those of tags
              // 94 to 98.
              16 -> on_tamper_data_sent = CardReader.OnTamperDataSent.ADAPTER.decode(reader)
              17 -> on_core_dump_data_sent = CardReader.OnCoreDumpDataSent.ADAPTER.decode(reader)
              18 -> select_account_type = CardReader.SelectAccountType.ADAPTER.decode(reader)
              // Tags 94 to 98 sit apart from 1 to 18. Each needs a two-byte key, so every present
              // field among them costs one byte more than a field with a tag of 15 or less.
              94 -> start_refund = CardReader.StartRefund.ADAPTER.decode(reader)
              95 -> start_vas_payment = CardReader.StartVasPayment.ADAPTER.decode(reader)
              96 -> start_vas_only = CardReader.StartVasOnly.ADAPTER.decode(reader)
              97 -> start_read_ndef = CardReader.StartReadNdef.ADAPTER.decode(reader)
              98 -> start_write_ndef = CardReader.StartWriteNdef.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The collected unknown bytes are passed through so that encode can write them back
          // after the known fields.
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

        // redact runs each present child through that child's own adapter and leaves null fields
        // null. unknownFields becomes empty because their contents cannot be inspected field by
        // field, so nothing unread is carried into the redacted copy.
        public override fun redact(`value`: SendMessageToReader): SendMessageToReader = value.copy(
          initialize_card_reader_features = value.initialize_card_reader_features?.let(CardReader.InitializeCardReaderFeatures.ADAPTER::redact),
          reset = value.reset?.let(CardReader.Reset.ADAPTER::redact),
          request_power_status = value.request_power_status?.let(CardReader.RequestPowerStatus.ADAPTER::redact),
          on_tamper_data_sent = value.on_tamper_data_sent?.let(CardReader.OnTamperDataSent.ADAPTER::redact),
          on_core_dump_data_sent = value.on_core_dump_data_sent?.let(CardReader.OnCoreDumpDataSent.ADAPTER::redact),
          process_firmware_update_response = value.process_firmware_update_response?.let(CardReader.ProcessFirmwareUpdateResponse.ADAPTER::redact),
          reinitialize_secure_session = value.reinitialize_secure_session?.let(CardReader.ReinitializeSecureSession.ADAPTER::redact),
          process_secure_session_message_from_server = value.process_secure_session_message_from_server?.let(CardReader.ProcessSecureSessionMessageFromServer.ADAPTER::redact),
          abort_secure_session_client_error = value.abort_secure_session_client_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_network_error = value.abort_secure_session_network_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_server_error = value.abort_secure_session_server_error?.let(CardReader.AbortSecureSession.ADAPTER::redact),
          abort_secure_session_timeout = value.abort_secure_session_timeout?.let(CardReader.AbortSecureSession.ADAPTER::redact),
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
    }
  }
}
