package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Holds the reader message types as nested classes. It declares no fields of its own, so it
 * encodes only its unknown-field bytes.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field is optional and defaults to null, so a decoded message carries only the events the
   * sender set. The tag numbers, not the order of declaration, identify each field on the wire.
   * Changing a tag breaks exchange with any peer built against the current numbering. Tags above
   * 15, such as 44 or 90, take two bytes for the field key instead of one. Example: (90 << 3) | 2
   * = 722 needs two varint bytes.
   */
  class ProcessMessageFromReader(
    @field:WireField(
      tag = 44,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}SendFirmwareManifestToServer#ADAPTER"
    )
    @JvmField
    val send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? =
        null,
    @field:WireField(
      tag = 90,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateStarted#ADAPTER"
    )
    @JvmField
    val on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateProgress#ADAPTER"
    )
    @JvmField
    val on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null,
    @field:WireField(
      tag = 88,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateAssetSuccess#ADAPTER"
    )
    @JvmField
    val on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
        null,
    @field:WireField(
      tag = 89,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateComplete#ADAPTER"
    )
    @JvmField
    val on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateError#ADAPTER"
    )
    @JvmField
    val on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null,
    @field:WireField(
      tag = 56,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardReaderBackendInitialized#ADAPTER"
    )
    @JvmField
    val on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null,
    @field:WireField(
      tag = 50,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnDeviceUnsupported#ADAPTER"
    )
    @JvmField
    val on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnReaderFailedToConnect#ADAPTER"
    )
    @JvmField
    val on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitFirmwareUpdateRequired#ADAPTER"
    )
    @JvmField
    val on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitRegisterUpdateRequired#ADAPTER"
    )
    @JvmField
    val on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnFullCommsEstablished#ADAPTER"
    )
    @JvmField
    val on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnBatteryDead#ADAPTER"
    )
    @JvmField
    val on_battery_dead: PresenterListener.OnBatteryDead? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnTamperData#ADAPTER"
    )
    @JvmField
    val on_tamper_data: PresenterListener.OnTamperData? = null,
    @field:WireField(
      tag = 76,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCoreDump#ADAPTER"
    )
    @JvmField
    val on_core_dump: PresenterListener.OnCoreDump? = null,
    @field:WireField(
      tag = 45,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}InitializingSecureSession#ADAPTER"
    )
    @JvmField
    val initializing_secure_session: PresenterListener.InitializingSecureSession? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}SendSecureSessionMessageToServer#ADAPTER"
    )
    @JvmField
    val send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? =
        null,
    @field:WireField(
      tag = 93,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionAborted#ADAPTER"
    )
    @JvmField
    val on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionInvalid#ADAPTER"
    )
    @JvmField
    val on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessMessageFromReader, ProcessMessageFromReader.Builder>(
      ADAPTER, unknownFields) {
    // Copies every field and the unknown-field bytes, so newBuilder().build() yields an equal
    // message. Any field assigned here has to be carried the same way in copy and build, or it is
    // lost on a round trip.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.send_firmware_manifest_to_server = send_firmware_manifest_to_server
      builder.on_firmware_update_started = on_firmware_update_started
      builder.on_firmware_update_progress = on_firmware_update_progress
      builder.on_firmware_update_asset_success = on_firmware_update_asset_success
      builder.on_firmware_update_complete = on_firmware_update_complete
      builder.on_firmware_update_error = on_firmware_update_error
      builder.on_cardreader_backend_initialized = on_cardreader_backend_initialized
      builder.on_device_unsupported = on_device_unsupported
      builder.on_reader_failed_to_connect = on_reader_failed_to_connect
      builder.on_init_firmware_update_required = on_init_firmware_update_required
      builder.on_init_register_update_required = on_init_register_update_required
      builder.on_full_comms_established = on_full_comms_established
      builder.on_battery_dead = on_battery_dead
      builder.on_tamper_data = on_tamper_data
      builder.on_core_dump = on_core_dump
      builder.initializing_secure_session = initializing_secure_session
      builder.send_secure_session_message_to_server = send_secure_session_message_to_server
      builder.on_secure_session_aborted = on_secure_session_aborted
      builder.on_secure_session_invalid = on_secure_session_invalid
      builder.on_secure_session_denied = on_secure_session_denied
      builder.on_secure_session_error = on_secure_session_error
      builder.on_secure_session_valid = on_secure_session_valid
      builder.on_initialization_complete = on_initialization_complete
      builder.on_card_inserted = on_card_inserted
      builder.on_card_removed = on_card_removed
      builder.on_card_reader_info_changed = on_card_reader_info_changed
      builder.on_libraries_failed_to_load = on_libraries_failed_to_load
      // Without this step, tags this class does not know would be lost whenever a message is
      // rebuilt from its builder.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Each parameter defaults to the current value, so a caller names only the fields to change.
    // The constructor call below is positional, so the argument order must match the constructor's
    // parameter order exactly.
    fun copy(
      send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? =
          this.send_firmware_manifest_to_server,
      on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? =
          this.on_firmware_update_started,
      on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? =
          this.on_firmware_update_progress,
      on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
          this.on_firmware_update_asset_success,
      on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? =
          this.on_firmware_update_complete,
      on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? =
          this.on_firmware_update_error,
      on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? =
          this.on_cardreader_backend_initialized,
      on_device_unsupported: PresenterListener.OnDeviceUnsupported? = this.on_device_unsupported,
      on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? =
          this.on_reader_failed_to_connect,
      on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? =
          this.on_init_firmware_update_required,
      on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? =
          this.on_init_register_update_required,
      on_full_comms_established: PresenterListener.OnFullCommsEstablished? =
          this.on_full_comms_established,
      on_battery_dead: PresenterListener.OnBatteryDead? = this.on_battery_dead,
      on_tamper_data: PresenterListener.OnTamperData? = this.on_tamper_data,
      on_core_dump: PresenterListener.OnCoreDump? = this.on_core_dump,
      initializing_secure_session: PresenterListener.InitializingSecureSession? =
          this.initializing_secure_session,
      send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? =
          this.send_secure_session_message_to_server,
      on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? =
          this.on_secure_session_aborted,
      on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? =
          this.on_secure_session_invalid,
      on_secure_session_denied: PresenterListener.OnSecureSessionDenied? =
          this.on_secure_session_denied,
      on_secure_session_error: PresenterListener.OnSecureSessionError? = this.on_secure_session_error,
      on_secure_session_valid: PresenterListener.OnSecureSessionValid? =
          this.on_secure_session_valid,
      on_initialization_complete: PresenterListener.OnInitializationComplete? =
          this.on_initialization_complete,
      on_card_inserted: PresenterListener.OnCardInserted? = this.on_card_inserted,
      on_card_removed: PresenterListener.OnCardRemoved? = this.on_card_removed,
      on_card_reader_info_changed: OnCardReaderInfoChanged? = this.on_card_reader_info_changed,
      on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? =
          this.on_libraries_failed_to_load,
      unknownFields: ByteString = this.unknownFields
    ): ProcessMessageFromReader = ProcessMessageFromReader(send_firmware_manifest_to_server,
        on_firmware_update_started, on_firmware_update_progress, on_firmware_update_asset_success,
        on_firmware_update_complete, on_firmware_update_error, on_cardreader_backend_initialized,
        on_device_unsupported, on_reader_failed_to_connect, on_init_firmware_update_required,
        on_init_register_update_required, on_full_comms_established, on_battery_dead, on_tamper_data,
        on_core_dump, initializing_secure_session, send_secure_session_message_to_server,
        on_secure_session_aborted, on_secure_session_invalid, on_secure_session_denied,
        on_secure_session_error, on_secure_session_valid, on_initialization_complete,
        on_card_inserted, on_card_removed, on_card_reader_info_changed,
        on_libraries_failed_to_load, unknownFields)

    // This is a mutable counterpart of the message in which every field starts null. build()
    // snapshots the current values, so later setter calls do not change a message that was already
    // built.
    class Builder : Message.Builder<ProcessMessageFromReader, Builder>() {
      @JvmField
      var send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? = null

      @JvmField
      var on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null

      @JvmField
      var on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null

      @JvmField
      var on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? = null

      @JvmField
      var on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null

      @JvmField
      var on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null

      @JvmField
      var on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null

      @JvmField
      var on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null

      @JvmField
      var on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null

      @JvmField
      var on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null

      @JvmField
      var on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null

      @JvmField
      var on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null

      @JvmField
      var on_battery_dead: PresenterListener.OnBatteryDead? = null

      @JvmField
      var on_tamper_data: PresenterListener.OnTamperData? = null

      @JvmField
      var on_core_dump: PresenterListener.OnCoreDump? = null

      @JvmField
      var initializing_secure_session: PresenterListener.InitializingSecureSession? = null

      @JvmField
      var send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? = null

      @JvmField
      var on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null

      @JvmField
      var on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null

      @JvmField
      var on_secure_session_denied: PresenterListener.OnSecureSessionDenied? = null

      @JvmField
      var on_secure_session_error: PresenterListener.OnSecureSessionError? = null

      @JvmField
      var on_secure_session_valid: PresenterListener.OnSecureSessionValid? = null

      @JvmField
      var on_initialization_complete: PresenterListener.OnInitializationComplete? = null

      @JvmField
      var on_card_inserted: PresenterListener.OnCardInserted? = null

      @JvmField
      var on_card_removed: PresenterListener.OnCardRemoved? = null

      @JvmField
      var on_card_reader_info_changed: OnCardReaderInfoChanged? = null

      @JvmField
      var on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? = null

      // Each setter returns the same builder for chaining. Passing null clears the field, so it is
      // left out when encoded.
      fun send_firmware_manifest_to_server(send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer?):
          Builder = apply {
        this.send_firmware_manifest_to_server = send_firmware_manifest_to_server
      }

      fun on_firmware_update_started(on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted?):
          Builder = apply {
        this.on_firmware_update_started = on_firmware_update_started
      }

      fun on_firmware_update_progress(on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress?):
          Builder = apply {
        this.on_firmware_update_progress = on_firmware_update_progress
      }

      fun on_firmware_update_asset_success(on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess?):
          Builder = apply {
        this.on_firmware_update_asset_success = on_firmware_update_asset_success
      }

      fun on_firmware_update_complete(on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete?):
          Builder = apply {
        this.on_firmware_update_complete = on_firmware_update_complete
      }

      fun on_firmware_update_error(on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError?): Builder =
          apply {
        this.on_firmware_update_error = on_firmware_update_error
      }

      fun on_cardreader_backend_initialized(on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized?):
          Builder = apply {
        this.on_cardreader_backend_initialized = on_cardreader_backend_initialized
      }

      fun on_device_unsupported(on_device_unsupported: PresenterListener.OnDeviceUnsupported?): Builder = apply {
        this.on_device_unsupported = on_device_unsupported
      }

      fun on_reader_failed_to_connect(on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect?):
          Builder = apply {
        this.on_reader_failed_to_connect = on_reader_failed_to_connect
      }

      fun on_init_firmware_update_required(on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired?):
          Builder = apply {
        this.on_init_firmware_update_required = on_init_firmware_update_required
      }

      fun on_init_register_update_required(on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired?):
          Builder = apply {
        this.on_init_register_update_required = on_init_register_update_required
      }

      fun on_full_comms_established(on_full_comms_established: PresenterListener.OnFullCommsEstablished?):
          Builder = apply {
        this.on_full_comms_established = on_full_comms_established
      }

      fun on_battery_dead(on_battery_dead: PresenterListener.OnBatteryDead?): Builder = apply {
        this.on_battery_dead = on_battery_dead
      }

      fun on_tamper_data(on_tamper_data: PresenterListener.OnTamperData?): Builder = apply {
        this.on_tamper_data = on_tamper_data
      }

      fun on_core_dump(on_core_dump: PresenterListener.OnCoreDump?): Builder = apply {
        this.on_core_dump = on_core_dump
      }

      fun initializing_secure_session(initializing_secure_session: PresenterListener.InitializingSecureSession?):
          Builder = apply {
        this.initializing_secure_session = initializing_secure_session
      }

      fun send_secure_session_message_to_server(send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer?):
          Builder = apply {
        this.send_secure_session_message_to_server = send_secure_session_message_to_server
      }

      fun on_secure_session_aborted(on_secure_session_aborted: PresenterListener.OnSecureSessionAborted?): Builder =
          apply {
        this.on_secure_session_aborted = on_secure_session_aborted
      }

      fun on_secure_session_invalid(on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid?): Builder =
          apply {
        this.on_secure_session_invalid = on_secure_session_invalid
      }

      fun on_secure_session_denied(on_secure_session_denied: PresenterListener.OnSecureSessionDenied?): Builder =
          apply {
        this.on_secure_session_denied = on_secure_session_denied
      }

      fun on_secure_session_error(on_secure_session_error: PresenterListener.OnSecureSessionError?): Builder = apply {
        this.on_secure_session_error = on_secure_session_error
      }

      fun on_secure_session_valid(on_secure_session_valid: PresenterListener.OnSecureSessionValid?): Builder = apply {
        this.on_secure_session_valid = on_secure_session_valid
      }

      fun on_initialization_complete(on_initialization_complete: PresenterListener.OnInitializationComplete?):
          Builder = apply {
        this.on_initialization_complete = on_initialization_complete
      }

      fun on_card_inserted(on_card_inserted: PresenterListener.OnCardInserted?): Builder = apply {
        this.on_card_inserted = on_card_inserted
      }

      fun on_card_removed(on_card_removed: PresenterListener.OnCardRemoved?): Builder = apply {
        this.on_card_removed = on_card_removed
      }

      fun on_card_reader_info_changed(on_card_reader_info_changed: OnCardReaderInfoChanged?):
          Builder = apply {
        this.on_card_reader_info_changed = on_card_reader_info_changed
      }

      fun on_libraries_failed_to_load(on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad?):
          Builder = apply {
        this.on_libraries_failed_to_load = on_libraries_failed_to_load
      }

      // Arguments are positional and must stay in constructor order. buildUnknownFields() carries
      // over any bytes added through addUnknownFields.
      override fun build(): ProcessMessageFromReader = ProcessMessageFromReader(
          send_firmware_manifest_to_server,
          on_firmware_update_started,
          on_firmware_update_progress,
          on_firmware_update_asset_success,
          on_firmware_update_complete,
          on_firmware_update_error,
          on_cardreader_backend_initialized,
          on_device_unsupported,
          on_reader_failed_to_connect,
          on_init_firmware_update_required,
          on_init_register_update_required,
          on_full_comms_established,
          on_battery_dead,
          on_tamper_data,
          on_core_dump,
          initializing_secure_session,
          send_secure_session_message_to_server,
          on_secure_session_aborted,
          on_secure_session_invalid,
          on_secure_session_denied,
          on_secure_session_error,
          on_secure_session_valid,
          on_initialization_complete,
          on_card_inserted,
          on_card_removed,
          on_card_reader_info_changed,
          on_libraries_failed_to_load,
          buildUnknownFields()
      )
    }

    companion object
  }

  /**
   * Its two optional fields use tags 12 and 15. Both are at most 15, so each field key fits in a
   * single byte.
   */
  class SendMessageToReader(
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}InitializeCardReaderFeatures#ADAPTER"
    )
    @JvmField
    val initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}CardReader${'$'}Reset#ADAPTER"
    )
    @JvmField
    val reset: CardReader.Reset? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SendMessageToReader, SendMessageToReader.Builder>(ADAPTER, unknownFields) {
    companion object {
      /**
       * Message is Serializable. A fixed value keeps Java serialization from deriving an
       * identifier from the class shape.
       */
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<SendMessageToReader> =
          object : ProtoAdapter<SendMessageToReader>(
            FieldEncoding.LENGTH_DELIMITED, 
            SendMessageToReader::class, 
            null, 
            Syntax.PROTO_3, 
            null
          ) {
            // Null fields contribute nothing, so a message with both fields null and no unknown
            // fields has size 0.
            override fun encodedSize(value: SendMessageToReader): Int {
              // Starts from the unknown-field bytes because encode writes them back out. For a
              // null field, encodedSizeWithTag adds 0, and encode writes nothing for it. This sum
              // must equal the bytes that encode writes, since an enclosing message uses it as
              // this message's length prefix. Example: a Reset whose own body is 0 bytes costs 2
              // bytes here: one key byte ((15 << 3) | 2 = 122) and one length byte of 0.
              var size = value.unknownFields.size
              size += CardReader.InitializeCardReaderFeatures.ADAPTER.encodedSizeWithTag(12,
                  value.initialize_card_reader_features)
              size += CardReader.Reset.ADAPTER.encodedSizeWithTag(15,
                  value.reset)
              return size
            }

            // Tag 12 is written before tag 15.
            override fun encode(writer: ProtoWriter, value: SendMessageToReader) {
              CardReader.InitializeCardReaderFeatures.ADAPTER.encodeWithTag(writer, 12,
                  value.initialize_card_reader_features)
              CardReader.Reset.ADAPTER.encodeWithTag(writer, 15, value.reset)
              // Unknown fields go after the known ones. Decoding does not depend on tag order, so
              // this only changes byte layout, not meaning.
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SendMessageToReader {
              var initialize_card_reader_features: CardReader.InitializeCardReaderFeatures? = null
              var reset: CardReader.Reset? = null
              // forEachTag hands back the raw bytes of every tag routed to readUnknownField. This
              // lets fields from a newer schema survive a decode and re-encode unchanged instead
              // of being dropped.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // If tag 12 appears more than once on the wire, each occurrence is decoded on
                  // its own and the last one replaces the earlier value.
                  12 -> initialize_card_reader_features =
                      CardReader.InitializeCardReaderFeatures.ADAPTER.decode(reader)
                  // Each case must consume exactly its field's bytes. Otherwise forEachTag would
                  // resume mid-field and misread every later tag.
                  15 -> reset = CardReader.Reset.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              // A tag that never appeared leaves its field null, so an empty input decodes to a
              // message with both fields null and no unknown fields.
              return SendMessageToReader(initialize_card_reader_features, reset, unknownFields)
            }

            // Redaction clears the unknown-field bytes entirely, because their contents cannot be
            // inspected field by field. Known nested messages are passed through their own
            // adapters' redact. A null field stays null because of the safe call.
            @Suppress("DEPRECATION")
            override fun redact(value: SendMessageToReader): SendMessageToReader =
                value.copy(initialize_card_reader_features = value.initialize_card_reader_features?.let(CardReader.InitializeCardReaderFeatures.ADAPTER::redact)
                    , reset = value.reset?.let(CardReader.Reset.ADAPTER::redact)
                    , unknownFields = ByteString.EMPTY)
          }
    }
  }

}
