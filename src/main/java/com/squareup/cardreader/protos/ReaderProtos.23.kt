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
 * This message declares no fields of its own, so its only content is unknownFields. The other
 * message types live nested inside it and are referenced as ReaderProtos$... in the adapter
 * strings.
 */
class ReaderProtos(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, Builder>(ADAPTER, unknownFields) {
  /**
   * This always throws because the message has no builder. Use copy to derive a modified instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Only unknownFields can be copied, since there is nothing else to carry.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos = ReaderProtos(unknownFields)

  /**
   * Every field is optional and nullable. They are not grouped as a oneof: encode, decode, equals
   * and hashCode treat each one on its own, so any combination can be set, including none. The tag
   * numbers are the wire identity and do not follow declaration order; for example,
   * on_firmware_update_progress is tag 1. Changing a tag stops bytes encoded with the old tag from
   * decoding into this field.
   */
  class ProcessMessageFromReader(
    @field:WireField(
      tag = 44,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}SendFirmwareManifestToServer#ADAPTER"
    )
    val send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? = null,
    @field:WireField(
      tag = 90,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateStarted#ADAPTER"
    )
    val on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateProgress#ADAPTER"
    )
    val on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null,
    @field:WireField(
      tag = 88,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateAssetSuccess#ADAPTER"
    )
    val on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
        null,
    @field:WireField(
      tag = 89,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateComplete#ADAPTER"
    )
    val on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateError#ADAPTER"
    )
    val on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null,
    @field:WireField(
      tag = 56,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardReaderBackendInitialized#ADAPTER"
    )
    val on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null,
    @field:WireField(
      tag = 50,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnDeviceUnsupported#ADAPTER"
    )
    val on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnReaderFailedToConnect#ADAPTER"
    )
    val on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitFirmwareUpdateRequired#ADAPTER"
    )
    val on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitRegisterUpdateRequired#ADAPTER"
    )
    val on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnFullCommsEstablished#ADAPTER"
    )
    val on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnBatteryDead#ADAPTER"
    )
    val on_battery_dead: PresenterListener.OnBatteryDead? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnTamperData#ADAPTER"
    )
    val on_tamper_data: PresenterListener.OnTamperData? = null,
    @field:WireField(
      tag = 76,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCoreDump#ADAPTER"
    )
    val on_core_dump: PresenterListener.OnCoreDump? = null,
    @field:WireField(
      tag = 45,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}InitializingSecureSession#ADAPTER"
    )
    val initializing_secure_session: PresenterListener.InitializingSecureSession? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}SendSecureSessionMessageToServer#ADAPTER"
    )
    val send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? =
        null,
    @field:WireField(
      tag = 93,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionAborted#ADAPTER"
    )
    val on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionInvalid#ADAPTER"
    )
    val on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionDenied#ADAPTER"
    )
    val on_secure_session_denied: PresenterListener.OnSecureSessionDenied? = null,
    @field:WireField(
      tag = 54,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionError#ADAPTER"
    )
    val on_secure_session_error: PresenterListener.OnSecureSessionError? = null,
    @field:WireField(
      tag = 87,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionValid#ADAPTER"
    )
    val on_secure_session_valid: PresenterListener.OnSecureSessionValid? = null,
    @field:WireField(
      tag = 86,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitializationComplete#ADAPTER"
    )
    val on_initialization_complete: PresenterListener.OnInitializationComplete? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardInserted#ADAPTER"
    )
    val on_card_inserted: PresenterListener.OnCardInserted? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardRemoved#ADAPTER"
    )
    val on_card_removed: PresenterListener.OnCardRemoved? = null,
    @field:WireField(
      tag = 37,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}OnCardReaderInfoChanged#ADAPTER"
    )
    val on_card_reader_info_changed: OnCardReaderInfoChanged? = null,
    @field:WireField(
      tag = 65,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}LibraryLoadErrorListener${'$'}OnLibrariesFailedToLoad#ADAPTER"
    )
    val on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessMessageFromReader, ProcessMessageFromReader.Builder>(ADAPTER, unknownFields) {
    // This always throws because the message has no builder. Use copy to derive a modified
    // instance.
    override fun newBuilder(): Nothing = throw AssertionError()

    // This compares every property declared in the constructor. A property added to the class must
    // also be added here, in hashCode, toString, copy and the adapter.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // The class is final, so this check admits only ProcessMessageFromReader instances, and
      // equality stays symmetric.
      if (other !is ProcessMessageFromReader) return false
      // Unknown fields take part in equality. Two messages with identical known fields but
      // different unrecognised bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (send_firmware_manifest_to_server != other.send_firmware_manifest_to_server) return false
      if (on_firmware_update_started != other.on_firmware_update_started) return false
      if (on_firmware_update_progress != other.on_firmware_update_progress) return false
      if (on_firmware_update_asset_success != other.on_firmware_update_asset_success) return false
      if (on_firmware_update_complete != other.on_firmware_update_complete) return false
      if (on_firmware_update_error != other.on_firmware_update_error) return false
      if (on_cardreader_backend_initialized != other.on_cardreader_backend_initialized) return false
      if (on_device_unsupported != other.on_device_unsupported) return false
      if (on_reader_failed_to_connect != other.on_reader_failed_to_connect) return false
      if (on_init_firmware_update_required != other.on_init_firmware_update_required) return false
      if (on_init_register_update_required != other.on_init_register_update_required) return false
      if (on_full_comms_established != other.on_full_comms_established) return false
      if (on_battery_dead != other.on_battery_dead) return false
      if (on_tamper_data != other.on_tamper_data) return false
      if (on_core_dump != other.on_core_dump) return false
      if (initializing_secure_session != other.initializing_secure_session) return false
      if (send_secure_session_message_to_server != other.send_secure_session_message_to_server) return false
      if (on_secure_session_aborted != other.on_secure_session_aborted) return false
      if (on_secure_session_invalid != other.on_secure_session_invalid) return false
      if (on_secure_session_denied != other.on_secure_session_denied) return false
      if (on_secure_session_error != other.on_secure_session_error) return false
      if (on_secure_session_valid != other.on_secure_session_valid) return false
      if (on_initialization_complete != other.on_initialization_complete) return false
      if (on_card_inserted != other.on_card_inserted) return false
      if (on_card_removed != other.on_card_removed) return false
      if (on_card_reader_info_changed != other.on_card_reader_info_changed) return false
      if (on_libraries_failed_to_load != other.on_libraries_failed_to_load) return false
      return true
    }

    override fun hashCode(): Int {
      // Cached in super.hashCode; 0 means not computed yet.
      var result = super.hashCode
      // The cache uses 0 to mean "not computed yet". A message whose fields really do combine to 0
      // is therefore recomputed on every call. The result is still correct, only not cached.
      // Caching is sound because every field is a val and cannot change after construction.
      if (result == 0) {
        // Seeding with the unknown fields' hash mirrors equals, which also compares them.
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 and adds the field's hash, with a null
        // field counting as 0. Int arithmetic wraps silently on overflow. For example, starting
        // from a value u with only this field set and hashing to 5, the value after this line is u
        // * 37 + 5. Each later null field then multiplies it by 37 again. A field added here must
        // also be compared in equals, or messages that are equal could hash differently.
        result = result * 37 + (send_firmware_manifest_to_server?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_started?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_progress?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_asset_success?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_complete?.hashCode() ?: 0)
        result = result * 37 + (on_firmware_update_error?.hashCode() ?: 0)
        result = result * 37 + (on_cardreader_backend_initialized?.hashCode() ?: 0)
        result = result * 37 + (on_device_unsupported?.hashCode() ?: 0)
        result = result * 37 + (on_reader_failed_to_connect?.hashCode() ?: 0)
        result = result * 37 + (on_init_firmware_update_required?.hashCode() ?: 0)
        result = result * 37 + (on_init_register_update_required?.hashCode() ?: 0)
        result = result * 37 + (on_full_comms_established?.hashCode() ?: 0)
        result = result * 37 + (on_battery_dead?.hashCode() ?: 0)
        result = result * 37 + (on_tamper_data?.hashCode() ?: 0)
        result = result * 37 + (on_core_dump?.hashCode() ?: 0)
        result = result * 37 + (initializing_secure_session?.hashCode() ?: 0)
        result = result * 37 + (send_secure_session_message_to_server?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_aborted?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_invalid?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_denied?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_error?.hashCode() ?: 0)
        result = result * 37 + (on_secure_session_valid?.hashCode() ?: 0)
        result = result * 37 + (on_initialization_complete?.hashCode() ?: 0)
        result = result * 37 + (on_card_inserted?.hashCode() ?: 0)
        result = result * 37 + (on_card_removed?.hashCode() ?: 0)
        result = result * 37 + (on_card_reader_info_changed?.hashCode() ?: 0)
        result = result * 37 + (on_libraries_failed_to_load?.hashCode() ?: 0)
        // The computed value is stored so later calls on this immutable instance skip the work.
        // This holds unless the value is 0.
        super.hashCode = result
      }
      return result
    }

    // Only non-null fields are listed, in declaration order, and unknownFields is never printed.
    // With only on_battery_dead set, the output is
    // "ProcessMessageFromReader{on_battery_dead=...}". With nothing set, it is
    // "ProcessMessageFromReader{}".
    override fun toString(): String = buildList {
      if (send_firmware_manifest_to_server != null) add("send_firmware_manifest_to_server=$send_firmware_manifest_to_server")
      if (on_firmware_update_started != null) add("on_firmware_update_started=$on_firmware_update_started")
      if (on_firmware_update_progress != null) add("on_firmware_update_progress=$on_firmware_update_progress")
      if (on_firmware_update_asset_success != null) add("on_firmware_update_asset_success=$on_firmware_update_asset_success")
      if (on_firmware_update_complete != null) add("on_firmware_update_complete=$on_firmware_update_complete")
      if (on_firmware_update_error != null) add("on_firmware_update_error=$on_firmware_update_error")
      if (on_cardreader_backend_initialized != null) add("on_cardreader_backend_initialized=$on_cardreader_backend_initialized")
      if (on_device_unsupported != null) add("on_device_unsupported=$on_device_unsupported")
      if (on_reader_failed_to_connect != null) add("on_reader_failed_to_connect=$on_reader_failed_to_connect")
      if (on_init_firmware_update_required != null) add("on_init_firmware_update_required=$on_init_firmware_update_required")
      if (on_init_register_update_required != null) add("on_init_register_update_required=$on_init_register_update_required")
      if (on_full_comms_established != null) add("on_full_comms_established=$on_full_comms_established")
      if (on_battery_dead != null) add("on_battery_dead=$on_battery_dead")
      if (on_tamper_data != null) add("on_tamper_data=$on_tamper_data")
      if (on_core_dump != null) add("on_core_dump=$on_core_dump")
      if (initializing_secure_session != null) add("initializing_secure_session=$initializing_secure_session")
      if (send_secure_session_message_to_server != null) add("send_secure_session_message_to_server=$send_secure_session_message_to_server")
      if (on_secure_session_aborted != null) add("on_secure_session_aborted=$on_secure_session_aborted")
      if (on_secure_session_invalid != null) add("on_secure_session_invalid=$on_secure_session_invalid")
      if (on_secure_session_denied != null) add("on_secure_session_denied=$on_secure_session_denied")
      if (on_secure_session_error != null) add("on_secure_session_error=$on_secure_session_error")
      if (on_secure_session_valid != null) add("on_secure_session_valid=$on_secure_session_valid")
      if (on_initialization_complete != null) add("on_initialization_complete=$on_initialization_complete")
      if (on_card_inserted != null) add("on_card_inserted=$on_card_inserted")
      if (on_card_removed != null) add("on_card_removed=$on_card_removed")
      if (on_card_reader_info_changed != null) add("on_card_reader_info_changed=$on_card_reader_info_changed")
      if (on_libraries_failed_to_load != null) add("on_libraries_failed_to_load=$on_libraries_failed_to_load")
    }.joinToString(prefix = "ProcessMessageFromReader{", separator = ", ", postfix = "}")

    // Each parameter defaults to the current value, so naming a single argument changes only that
    // field. Passing null explicitly clears it. The constructor call below is positional. Because
    // every nested type is distinct, a misordered argument fails to compile rather than silently
    // swapping two fields.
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
      send_secure_session_message_to_server:
          PresenterListener.SendSecureSessionMessageToServer? =
          this.send_secure_session_message_to_server,
      on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? =
          this.on_secure_session_aborted,
      on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? =
          this.on_secure_session_invalid,
      on_secure_session_denied: PresenterListener.OnSecureSessionDenied? =
          this.on_secure_session_denied,
      on_secure_session_error: PresenterListener.OnSecureSessionError? = this.on_secure_session_error,
      on_secure_session_valid: PresenterListener.OnSecureSessionValid? = this.on_secure_session_valid,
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
        on_init_register_update_required, on_full_comms_established, on_battery_dead,
        on_tamper_data, on_core_dump, initializing_secure_session,
        send_secure_session_message_to_server, on_secure_session_aborted, on_secure_session_invalid,
        on_secure_session_denied, on_secure_session_error, on_secure_session_valid,
        on_initialization_complete, on_card_inserted, on_card_removed, on_card_reader_info_changed,
        on_libraries_failed_to_load, unknownFields)

    companion object {
      // @JvmField exposes ADAPTER as a plain static field. This is how the "#ADAPTER" references
      // in the WireField annotations and in Java callers reach it.
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessMessageFromReader> = object :
          ProtoAdapter<ProcessMessageFromReader>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProcessMessageFromReader::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.ProcessMessageFromReader", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must add up to exactly the bytes encode writes. When this message is nested inside
        // another, its length prefix is taken from this value, so a mismatch corrupts the
        // surrounding output. encodedSizeWithTag yields 0 for a null value, so absent fields cost
        // nothing.
        override fun encodedSize(value: ProcessMessageFromReader): Int {
          // Counting starts from the raw unknown bytes, because encode writes them back verbatim.
          var size = value.unknownFields.size
          size += FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.encodedSizeWithTag(44,
              value.send_firmware_manifest_to_server)
          size += FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.encodedSizeWithTag(90,
              value.on_firmware_update_started)
          size += FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.encodedSizeWithTag(1,
              value.on_firmware_update_progress)
          size += FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.encodedSizeWithTag(88,
              value.on_firmware_update_asset_success)
          size += FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.encodedSizeWithTag(89,
              value.on_firmware_update_complete)
          size += FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.encodedSizeWithTag(3,
              value.on_firmware_update_error)
          size += PresenterListener.OnCardReaderBackendInitialized.ADAPTER.encodedSizeWithTag(56,
              value.on_cardreader_backend_initialized)
          size += PresenterListener.OnDeviceUnsupported.ADAPTER.encodedSizeWithTag(50,
              value.on_device_unsupported)
          size += PresenterListener.OnReaderFailedToConnect.ADAPTER.encodedSizeWithTag(6,
              value.on_reader_failed_to_connect)
          size += PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER.encodedSizeWithTag(7,
              value.on_init_firmware_update_required)
          size += PresenterListener.OnInitRegisterUpdateRequired.ADAPTER.encodedSizeWithTag(8,
              value.on_init_register_update_required)
          size += PresenterListener.OnFullCommsEstablished.ADAPTER.encodedSizeWithTag(9,
              value.on_full_comms_established)
          size += PresenterListener.OnBatteryDead.ADAPTER.encodedSizeWithTag(10,
              value.on_battery_dead)
          size += PresenterListener.OnTamperData.ADAPTER.encodedSizeWithTag(11,
              value.on_tamper_data)
          size += PresenterListener.OnCoreDump.ADAPTER.encodedSizeWithTag(76, value.on_core_dump)
          size +=
              PresenterListener.InitializingSecureSession.ADAPTER.encodedSizeWithTag(45,
              value.initializing_secure_session)
          size +=
              PresenterListener.SendSecureSessionMessageToServer.ADAPTER.encodedSizeWithTag(13,
              value.send_secure_session_message_to_server)
          size +=
              PresenterListener.OnSecureSessionAborted.ADAPTER.encodedSizeWithTag(93,
              value.on_secure_session_aborted)
          size += PresenterListener.OnSecureSessionInvalid.ADAPTER.encodedSizeWithTag(15,
              value.on_secure_session_invalid)
          size += PresenterListener.OnSecureSessionDenied.ADAPTER.encodedSizeWithTag(16,
              value.on_secure_session_denied)
          size += PresenterListener.OnSecureSessionError.ADAPTER.encodedSizeWithTag(54,
              value.on_secure_session_error)
          size += PresenterListener.OnSecureSessionValid.ADAPTER.encodedSizeWithTag(87,
              value.on_secure_session_valid)
          size +=
              PresenterListener.OnInitializationComplete.ADAPTER.encodedSizeWithTag(86,
              value.on_initialization_complete)
          size += PresenterListener.OnCardInserted.ADAPTER.encodedSizeWithTag(22,
              value.on_card_inserted)
          size += PresenterListener.OnCardRemoved.ADAPTER.encodedSizeWithTag(23,
              value.on_card_removed)
          size += OnCardReaderInfoChanged.ADAPTER.encodedSizeWithTag(37,
              value.on_card_reader_info_changed)
          size +=
              LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER.encodedSizeWithTag(65,
              value.on_libraries_failed_to_load)
          return size
        }

        // An IOException from the writer is not caught here and reaches the caller. Output already
        // written before the failure is not rolled back.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: ProcessMessageFromReader) {
          // Fields are written in declaration order, not tag order. A decoder accepts them in any
          // order. encodeWithTag writes nothing at all for a null value.
          FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.encodeWithTag(writer, 44,
              value.send_firmware_manifest_to_server)
          FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.encodeWithTag(writer, 90,
              value.on_firmware_update_started)
          FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.encodeWithTag(writer, 1,
              value.on_firmware_update_progress)
          FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.encodeWithTag(writer, 88,
              value.on_firmware_update_asset_success)
          FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.encodeWithTag(writer, 89,
              value.on_firmware_update_complete)
          FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.encodeWithTag(writer, 3,
              value.on_firmware_update_error)
          PresenterListener.OnCardReaderBackendInitialized.ADAPTER.encodeWithTag(writer, 56,
              value.on_cardreader_backend_initialized)
          PresenterListener.OnDeviceUnsupported.ADAPTER.encodeWithTag(writer, 50,
              value.on_device_unsupported)
          PresenterListener.OnReaderFailedToConnect.ADAPTER.encodeWithTag(writer, 6,
              value.on_reader_failed_to_connect)
          PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER.encodeWithTag(writer, 7,
              value.on_init_firmware_update_required)
          PresenterListener.OnInitRegisterUpdateRequired.ADAPTER.encodeWithTag(writer, 8,
              value.on_init_register_update_required)
          PresenterListener.OnFullCommsEstablished.ADAPTER.encodeWithTag(writer, 9,
              value.on_full_comms_established)
          PresenterListener.OnBatteryDead.ADAPTER.encodeWithTag(writer, 10, value.on_battery_dead)
          PresenterListener.OnTamperData.ADAPTER.encodeWithTag(writer, 11, value.on_tamper_data)
          PresenterListener.OnCoreDump.ADAPTER.encodeWithTag(writer, 76, value.on_core_dump)
          PresenterListener.InitializingSecureSession.ADAPTER.encodeWithTag(writer, 45,
              value.initializing_secure_session)
          PresenterListener.SendSecureSessionMessageToServer.ADAPTER.encodeWithTag(writer, 13,
              value.send_secure_session_message_to_server)
          PresenterListener.OnSecureSessionAborted.ADAPTER.encodeWithTag(writer, 93,
              value.on_secure_session_aborted)
          PresenterListener.OnSecureSessionInvalid.ADAPTER.encodeWithTag(writer, 15,
              value.on_secure_session_invalid)
          PresenterListener.OnSecureSessionDenied.ADAPTER.encodeWithTag(writer, 16,
              value.on_secure_session_denied)
          PresenterListener.OnSecureSessionError.ADAPTER.encodeWithTag(writer, 54,
              value.on_secure_session_error)
          PresenterListener.OnSecureSessionValid.ADAPTER.encodeWithTag(writer, 87,
              value.on_secure_session_valid)
          PresenterListener.OnInitializationComplete.ADAPTER.encodeWithTag(writer, 86,
              value.on_initialization_complete)
          PresenterListener.OnCardInserted.ADAPTER.encodeWithTag(writer, 22, value.on_card_inserted)
          PresenterListener.OnCardRemoved.ADAPTER.encodeWithTag(writer, 23, value.on_card_removed)
          OnCardReaderInfoChanged.ADAPTER.encodeWithTag(writer, 37,
              value.on_card_reader_info_changed)
          LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER.encodeWithTag(writer, 65,
              value.on_libraries_failed_to_load)
          // Unknown fields are written after all known ones. Tags this class does not recognise
          // therefore survive a decode and re-encode, though not at their original position in the
          // byte stream.
          writer.writeBytes(value.unknownFields)
        }

        // A field absent from the input stays null. An empty input therefore decodes to a message
        // with every field null and no unknown bytes.
        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): ProcessMessageFromReader {
          var send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? = null
          var on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null
          var on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null
          var on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? = null
          var on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null
          var on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null
          var on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null
          var on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null
          var on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null
          var on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null
          var on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null
          var on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null
          var on_battery_dead: PresenterListener.OnBatteryDead? = null
          var on_tamper_data: PresenterListener.OnTamperData? = null
          var on_core_dump: PresenterListener.OnCoreDump? = null
          var initializing_secure_session: PresenterListener.InitializingSecureSession? = null
          var send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? = null
          var on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null
          var on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null
          var on_secure_session_denied: PresenterListener.OnSecureSessionDenied? = null
          var on_secure_session_error: PresenterListener.OnSecureSessionError? = null
          var on_secure_session_valid: PresenterListener.OnSecureSessionValid? = null
          var on_initialization_complete: PresenterListener.OnInitializationComplete? = null
          var on_card_inserted: PresenterListener.OnCardInserted? = null
          var on_card_removed: PresenterListener.OnCardRemoved? = null
          var on_card_reader_info_changed: OnCardReaderInfoChanged? = null
          var on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad? = null
          // forEachTag reads tags until the end of this message. It returns the bytes of every tag
          // that was handed to readUnknownField. If a known tag appears more than once, the later
          // value replaces the earlier one, because each branch assigns rather than merges.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // These tag numbers must match the WireField annotations, encodedSize and encode. A
              // mismatch makes a field decode into the wrong property or end up in unknownFields.
              44 -> send_firmware_manifest_to_server =
                  FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.decode(reader)
              90 -> on_firmware_update_started = 
                  FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.decode(reader)
              1 -> on_firmware_update_progress = 
                  FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.decode(reader)
              88 -> on_firmware_update_asset_success = 
                  FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.decode(reader)
              89 -> on_firmware_update_complete = 
                  FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.decode(reader)
              3 -> on_firmware_update_error =
                  FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.decode(reader)
              56 -> on_cardreader_backend_initialized = 
                  PresenterListener.OnCardReaderBackendInitialized.ADAPTER.decode(reader)
              50 -> on_device_unsupported =
                  PresenterListener.OnDeviceUnsupported.ADAPTER.decode(reader)
              6 -> on_reader_failed_to_connect =
                  PresenterListener.OnReaderFailedToConnect.ADAPTER.decode(reader)
              7 -> on_init_firmware_update_required = 
                  PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER.decode(reader)
              8 -> on_init_register_update_required = 
                  PresenterListener.OnInitRegisterUpdateRequired.ADAPTER.decode(reader)
              9 -> on_full_comms_established = 
                  PresenterListener.OnFullCommsEstablished.ADAPTER.decode(reader)
              10 -> on_battery_dead = PresenterListener.OnBatteryDead.ADAPTER.decode(reader)
              11 -> on_tamper_data = PresenterListener.OnTamperData.ADAPTER.decode(reader)
              76 -> on_core_dump = PresenterListener.OnCoreDump.ADAPTER.decode(reader)
              45 -> initializing_secure_session =
                  PresenterListener.InitializingSecureSession.ADAPTER.decode(reader)
              13 -> send_secure_session_message_to_server = 
                  PresenterListener.SendSecureSessionMessageToServer.ADAPTER.decode(reader)
              93 -> on_secure_session_aborted = 
                  PresenterListener.OnSecureSessionAborted.ADAPTER.decode(reader)
              15 -> on_secure_session_invalid = 
                  PresenterListener.OnSecureSessionInvalid.ADAPTER.decode(reader)
              16 -> on_secure_session_denied = 
                  PresenterListener.OnSecureSessionDenied.ADAPTER.decode(reader)
              54 -> on_secure_session_error = 
                  PresenterListener.OnSecureSessionError.ADAPTER.decode(reader)
              87 -> on_secure_session_valid = 
                  PresenterListener.OnSecureSessionValid.ADAPTER.decode(reader)
              86 -> on_initialization_complete = 
                  PresenterListener.OnInitializationComplete.ADAPTER.decode(reader)
              22 -> on_card_inserted = PresenterListener.OnCardInserted.ADAPTER.decode(reader)
              23 -> on_card_removed = PresenterListener.OnCardRemoved.ADAPTER.decode(reader)
              37 -> on_card_reader_info_changed = OnCardReaderInfoChanged.ADAPTER.decode(reader)
              65 -> on_libraries_failed_to_load = 
                  LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep each decoded value bound to its own property, whatever the
          // constructor's parameter order.
          return ProcessMessageFromReader(
            send_firmware_manifest_to_server = send_firmware_manifest_to_server,
            on_firmware_update_started = on_firmware_update_started,
            on_firmware_update_progress = on_firmware_update_progress,
            on_firmware_update_asset_success = on_firmware_update_asset_success,
            on_firmware_update_complete = on_firmware_update_complete,
            on_firmware_update_error = on_firmware_update_error,
            on_cardreader_backend_initialized = on_cardreader_backend_initialized,
            on_device_unsupported = on_device_unsupported,
            on_reader_failed_to_connect = on_reader_failed_to_connect,
            on_init_firmware_update_required = on_init_firmware_update_required,
            on_init_register_update_required = on_init_register_update_required,
            on_full_comms_established = on_full_comms_established,
            on_battery_dead = on_battery_dead,
            on_tamper_data = on_tamper_data,
            on_core_dump = on_core_dump,
            initializing_secure_session = initializing_secure_session,
            send_secure_session_message_to_server = send_secure_session_message_to_server,
            on_secure_session_aborted = on_secure_session_aborted,
            on_secure_session_invalid = on_secure_session_invalid,
            on_secure_session_denied = on_secure_session_denied,
            on_secure_session_error = on_secure_session_error,
            on_secure_session_valid = on_secure_session_valid,
            on_initialization_complete = on_initialization_complete,
            on_card_inserted = on_card_inserted,
            on_card_removed = on_card_removed,
            on_card_reader_info_changed = on_card_reader_info_changed,
            on_libraries_failed_to_load = on_libraries_failed_to_load,
            unknownFields = unknownFields
          )
        }

        // Each field that is set is replaced by its own adapter's redacted form, and null fields
        // stay null. Unknown fields are dropped outright, since nothing here knows what their
        // bytes contain. A redacted copy therefore never equals the original when the original
        // carried unknown bytes.
        override fun redact(value: ProcessMessageFromReader): ProcessMessageFromReader =
            value.copy(
          send_firmware_manifest_to_server = 
              value.send_firmware_manifest_to_server?.let(FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER::redact),
          on_firmware_update_started =
              value.on_firmware_update_started?.let(FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER::redact),
          on_firmware_update_progress = 
              value.on_firmware_update_progress?.let(FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER::redact),
          on_firmware_update_asset_success = 
              value.on_firmware_update_asset_success?.let(FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER::redact),
          on_firmware_update_complete =
              value.on_firmware_update_complete?.let(FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER::redact),
          on_firmware_update_error =
              value.on_firmware_update_error?.let(FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER::redact),
          on_cardreader_backend_initialized =
              value.on_cardreader_backend_initialized?.let(PresenterListener.OnCardReaderBackendInitialized.ADAPTER::redact),
          on_device_unsupported = 
              value.on_device_unsupported?.let(PresenterListener.OnDeviceUnsupported.ADAPTER::redact),
          on_reader_failed_to_connect = 
              value.on_reader_failed_to_connect?.let(PresenterListener.OnReaderFailedToConnect.ADAPTER::redact),
          on_init_firmware_update_required = 
              value.on_init_firmware_update_required?.let(PresenterListener.OnInitFirmwareUpdateRequired.ADAPTER::redact),
          on_init_register_update_required = 
              value.on_init_register_update_required?.let(PresenterListener.OnInitRegisterUpdateRequired.ADAPTER::redact),
          on_full_comms_established = 
              value.on_full_comms_established?.let(PresenterListener.OnFullCommsEstablished.ADAPTER::redact),
          on_battery_dead = 
              value.on_battery_dead?.let(PresenterListener.OnBatteryDead.ADAPTER::redact),
          on_tamper_data = value.on_tamper_data?.let(PresenterListener.OnTamperData.ADAPTER::redact),
          on_core_dump = value.on_core_dump?.let(PresenterListener.OnCoreDump.ADAPTER::redact),
          initializing_secure_session = value.initializing_secure_session?.let(PresenterListener.InitializingSecureSession.ADAPTER::redact),
          send_secure_session_message_to_server = value.send_secure_session_message_to_server?.let(PresenterListener.SendSecureSessionMessageToServer.ADAPTER::redact),
          on_secure_session_aborted = 
              value.on_secure_session_aborted?.let(PresenterListener.OnSecureSessionAborted.ADAPTER::redact),
          on_secure_session_invalid = 
              value.on_secure_session_invalid?.let(PresenterListener.OnSecureSessionInvalid.ADAPTER::redact),
          on_secure_session_denied = 
              value.on_secure_session_denied?.let(PresenterListener.OnSecureSessionDenied.ADAPTER::redact),
          on_secure_session_error =
              value.on_secure_session_error?.let(PresenterListener.OnSecureSessionError.ADAPTER::redact),
          on_secure_session_valid =
              value.on_secure_session_valid?.let(PresenterListener.OnSecureSessionValid.ADAPTER::redact),
          on_initialization_complete = 
              value.on_initialization_complete?.let(PresenterListener.OnInitializationComplete.ADAPTER::redact),
          on_card_inserted =
              value.on_card_inserted?.let(PresenterListener.OnCardInserted.ADAPTER::redact),
          on_card_removed =
              value.on_card_removed?.let(PresenterListener.OnCardRemoved.ADAPTER::redact),
          on_card_reader_info_changed =
              value.on_card_reader_info_changed?.let(OnCardReaderInfoChanged.ADAPTER::redact),
          on_libraries_failed_to_load =
              value.on_libraries_failed_to_load?.let(LibraryLoadErrorListener.OnLibrariesFailedToLoad.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> =
        object : ProtoAdapter<ReaderProtos>(FieldEncoding.LENGTH_DELIMITED, ReaderProtos::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos", Syntax.PROTO_2, null) {
      // The size is exactly the unknown bytes, because there are no known fields to add.
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      // The unknown bytes are written back unchanged, which keeps encodedSize and encode in
      // agreement.
      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag is treated as unknown. The bytes of anything encoded into this message are
        // kept as they are and re-emitted unchanged by encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)

        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are the only content, so redaction always yields an empty message.
      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
