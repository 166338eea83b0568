package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * ReaderProtos declares no fields of its own. An instance only carries unknown fields, and the
 * nested classes are the actual messages.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {

  /**
   * The builder has no field setters, so a built message holds only the unknown fields added to
   * this builder.
   */
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each field is optional, and null means the field is absent. Tag numbers, not declaration
   * order, identify a field on the wire. Changing a tag breaks decoding of bytes written with the
   * old number. The adapter strings name each nested ADAPTER by its binary class name, with '$'
   * between nesting levels, so renaming or moving a nested class means editing these strings too.
   */
  class ProcessMessageFromReader(
    @field:WireField(
        tag = 44,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}SendFirmwareManifestToServer#ADAPTER"
    )
    val send_firmware_manifest_to_server: ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer? = null,
    @field:WireField(
        tag = 90,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateStarted#ADAPTER"
    )
    val on_firmware_update_started: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted? = null,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateProgress#ADAPTER"
    )
    val on_firmware_update_progress: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress? = null,
    @field:WireField(
        tag = 88,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateAssetSuccess#ADAPTER"
    )
    val on_firmware_update_asset_success: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? = null,
    @field:WireField(
        tag = 89,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateComplete#ADAPTER"
    )
    val on_firmware_update_complete: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}OnFirmwareUpdateError#ADAPTER"
    )
    val on_firmware_update_error: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError? = null,
    @field:WireField(
        tag = 56,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardReaderBackendInitialized#ADAPTER"
    )
    val on_cardreader_backend_initialized: ReaderProtos.PresenterListener.OnCardReaderBackendInitialized? = null,
    @field:WireField(
        tag = 50,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnDeviceUnsupported#ADAPTER"
    )
    val on_device_unsupported: ReaderProtos.PresenterListener.OnDeviceUnsupported? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnReaderFailedToConnect#ADAPTER"
    )
    val on_reader_failed_to_connect: ReaderProtos.PresenterListener.OnReaderFailedToConnect? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitFirmwareUpdateRequired#ADAPTER"
    )
    val on_init_firmware_update_required: ReaderProtos.PresenterListener.OnInitFirmwareUpdateRequired? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitRegisterUpdateRequired#ADAPTER"
    )
    val on_init_register_update_required: ReaderProtos.PresenterListener.OnInitRegisterUpdateRequired? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnFullCommsEstablished#ADAPTER"
    )
    val on_full_comms_established: ReaderProtos.PresenterListener.OnFullCommsEstablished? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnBatteryDead#ADAPTER"
    )
    val on_battery_dead: ReaderProtos.PresenterListener.OnBatteryDead? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnTamperData#ADAPTER"
    )
    val on_tamper_data: ReaderProtos.PresenterListener.OnTamperData? = null,
    @field:WireField(
        tag = 76,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCoreDump#ADAPTER"
    )
    val on_core_dump: ReaderProtos.PresenterListener.OnCoreDump? = null,
    @field:WireField(
        tag = 45,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}InitializingSecureSession#ADAPTER"
    )
    val initializing_secure_session: ReaderProtos.PresenterListener.InitializingSecureSession? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}SendSecureSessionMessageToServer#ADAPTER"
    )
    val send_secure_session_message_to_server: ReaderProtos.PresenterListener.SendSecureSessionMessageToServer? = null,
    val on_secure_session_aborted: ReaderProtos.PresenterListener.OnSecureSessionAborted? = null,
    val on_secure_session_invalid: ReaderProtos.PresenterListener.OnSecureSessionInvalid? = null,
    val on_secure_session_denied: ReaderProtos.PresenterListener.OnSecureSessionDenied? = null,
    val on_secure_session_error: ReaderProtos.PresenterListener.OnSecureSessionError? = null,
    val on_secure_session_valid: ReaderProtos.PresenterListener.OnSecureSessionValid? = null,
    val on_initialization_complete: ReaderProtos.PresenterListener.OnInitializationComplete? = null,
    val on_card_inserted: ReaderProtos.PresenterListener.OnCardInserted? = null,
    val on_card_removed: ReaderProtos.PresenterListener.OnCardRemoved? = null,
    val on_card_reader_info_changed: ReaderProtos.OnCardReaderInfoChanged? = null,
    val on_libraries_failed_to_load: ReaderProtos.LibraryLoadErrorListener.OnLibrariesFailedToLoad? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessMessageFromReader, Builder>(ADAPTER, unknownFields) {

    // Copies every field plus the unknown fields, so a builder starts from exactly this message's
    // content. A field added to the constructor must also be copied here, or it is lost on
    // rebuild.
    override fun newBuilder(): Builder = Builder().apply {
      send_firmware_manifest_to_server = this@ProcessMessageFromReader.send_firmware_manifest_to_server
      on_firmware_update_started = this@ProcessMessageFromReader.on_firmware_update_started
      on_firmware_update_progress = this@ProcessMessageFromReader.on_firmware_update_progress
      on_firmware_update_asset_success = this@ProcessMessageFromReader.on_firmware_update_asset_success
      on_firmware_update_complete = this@ProcessMessageFromReader.on_firmware_update_complete
      on_firmware_update_error = this@ProcessMessageFromReader.on_firmware_update_error
      on_cardreader_backend_initialized = this@ProcessMessageFromReader.on_cardreader_backend_initialized
      on_device_unsupported = this@ProcessMessageFromReader.on_device_unsupported
      on_reader_failed_to_connect = this@ProcessMessageFromReader.on_reader_failed_to_connect
      on_init_firmware_update_required = this@ProcessMessageFromReader.on_init_firmware_update_required
      on_init_register_update_required = this@ProcessMessageFromReader.on_init_register_update_required
      on_full_comms_established = this@ProcessMessageFromReader.on_full_comms_established
      on_battery_dead = this@ProcessMessageFromReader.on_battery_dead
      on_tamper_data = this@ProcessMessageFromReader.on_tamper_data
      on_core_dump = this@ProcessMessageFromReader.on_core_dump
      initializing_secure_session = this@ProcessMessageFromReader.initializing_secure_session
      send_secure_session_message_to_server = this@ProcessMessageFromReader.send_secure_session_message_to_server
      on_secure_session_aborted = this@ProcessMessageFromReader.on_secure_session_aborted
      on_secure_session_invalid = this@ProcessMessageFromReader.on_secure_session_invalid
      on_secure_session_denied = this@ProcessMessageFromReader.on_secure_session_denied
      on_secure_session_error = this@ProcessMessageFromReader.on_secure_session_error
      on_secure_session_valid = this@ProcessMessageFromReader.on_secure_session_valid
      on_initialization_complete = this@ProcessMessageFromReader.on_initialization_complete
      on_card_inserted = this@ProcessMessageFromReader.on_card_inserted
      on_card_removed = this@ProcessMessageFromReader.on_card_removed
      on_card_reader_info_changed = this@ProcessMessageFromReader.on_card_reader_info_changed
      on_libraries_failed_to_load = this@ProcessMessageFromReader.on_libraries_failed_to_load
      addUnknownFields(unknownFields)
    }

    // Compares every field as well as the unknown bytes. A field added to the constructor must be
    // added here too, or messages differing only in that field compare equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessMessageFromReader) return false
      // Two messages whose known fields match but whose unrecognised tags differ are not equal.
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

    companion object {
      // Reflective adapter built from the @WireField-annotated fields.
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessMessageFromReader> =
          ProtoAdapter.newMessageAdapter<ProcessMessageFromReader, Builder>(ProcessMessageFromReader::class.java)
    }
  }

  companion object {
    /**
     * This adapter encodes as length-delimited because the type is embedded as a message. The type
     * URL names it when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/com.squareup.cardreader.protos.ReaderProtos"
    ) {
      override fun encodedSize(value: ReaderProtos): Int {
        // With no declared fields, the encoded size is exactly the raw unknown byte count. This
        // must stay in step with encode, which writes those bytes and nothing else. For example,
        // 12 unknown bytes give a size of 12.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        // The unknown fields are already tag-prefixed wire bytes, so writing them verbatim
        // reproduces the decoded input byte for byte.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front. With a single write, the output matches
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag falls to the else branch, so every field read is kept as unknown bytes.
        // forEachTag returns the collected bytes, which lets a decode-then-encode round trip
        // preserve content this type does not model. Empty input yields an empty ByteString and a
        // message equal to the default instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // Redaction keeps nothing. Unknown fields cannot be inspected, so the result never carries
      // any byte of the input, even though the type itself has no redacted fields.
      override fun redact(value: ReaderProtos): ReaderProtos = ReaderProtos(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
