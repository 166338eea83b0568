package com.squareup.cardreader.protos

import com.squareup.wire.Message
import com.squareup.wire.WireField
import okio.ByteString.Companion.EMPTY

// This file holds part of the ReaderProtos class: the nested ProcessMessageFromReader message,
// with its field declarations, hash code and string form. Its remaining fields are declared in
// other parts of this class.
class ReaderProtos : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, EMPTY) {
  /**
   * Each field carries one callback event as a nested message, and null means the event is absent.
   * The wire tag, not the declaration order, identifies a field when encoded, so tags must never
   * be renumbered or reused.
   */
  class ProcessMessageFromReader(
    @WireField(
      tag = 44,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$SendFirmwareManifestToServer#ADAPTER"
    )
    val send_firmware_manifest_to_server: FirmwareUpdateListener.SendFirmwareManifestToServer? =
        null,
    @WireField(
      tag = 90,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateStarted#ADAPTER"
    )
    val on_firmware_update_started: FirmwareUpdateListener.OnFirmwareUpdateStarted? = null,
    @WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateProgress#ADAPTER"
    )
    val on_firmware_update_progress: FirmwareUpdateListener.OnFirmwareUpdateProgress? = null,
    @WireField(
      tag = 88,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateAssetSuccess#ADAPTER"
    )
    val on_firmware_update_asset_success: FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
        null,
    @WireField(
      tag = 89,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateComplete#ADAPTER"
    )
    val on_firmware_update_complete: FirmwareUpdateListener.OnFirmwareUpdateComplete? = null,
    @WireField(
      tag = 3,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateError#ADAPTER"
    )
    val on_firmware_update_error: FirmwareUpdateListener.OnFirmwareUpdateError? = null,
    @WireField(
      tag = 56,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnCardReaderBackendInitialized#ADAPTER"
    )
    val on_cardreader_backend_initialized: PresenterListener.OnCardReaderBackendInitialized? = null,
    @WireField(
      tag = 50,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnDeviceUnsupported#ADAPTER"
    )
    val on_device_unsupported: PresenterListener.OnDeviceUnsupported? = null,
    @WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnReaderFailedToConnect#ADAPTER"
    )
    val on_reader_failed_to_connect: PresenterListener.OnReaderFailedToConnect? = null,
    @WireField(
      tag = 7,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnInitFirmwareUpdateRequired#ADAPTER"
    )
    val on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired? = null,
    @WireField(
      tag = 8,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnInitRegisterUpdateRequired#ADAPTER"
    )
    val on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired? = null,
    @WireField(
      tag = 9,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnFullCommsEstablished#ADAPTER"
    )
    val on_full_comms_established: PresenterListener.OnFullCommsEstablished? = null,
    @WireField(
      tag = 10,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnBatteryDead#ADAPTER"
    )
    val on_battery_dead: PresenterListener.OnBatteryDead? = null,
    @WireField(
      tag = 11,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnTamperData#ADAPTER"
    )
    val on_tamper_data: PresenterListener.OnTamperData? = null,
    @WireField(
      tag = 76,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnCoreDump#ADAPTER"
    )
    val on_core_dump: PresenterListener.OnCoreDump? = null,
    @WireField(
      tag = 45,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$InitializingSecureSession#ADAPTER"
    )
    val initializing_secure_session: PresenterListener.InitializingSecureSession? = null,
    @WireField(
      tag = 13,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$SendSecureSessionMessageToServer#ADAPTER"
    )
    val send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer? =
        null,
    @WireField(
      tag = 93,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnSecureSessionAborted#ADAPTER"
    )
    val on_secure_session_aborted: PresenterListener.OnSecureSessionAborted? = null,
    @WireField(
      tag = 15,
      adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnSecureSessionInvalid#ADAPTER"
    )
    val on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid? = null,
  ) : Message<ProcessMessageFromReader, ProcessMessageFromReader.Builder>(ADAPTER, EMPTY) {
    override fun hashCode(): Int {
      // This starts from the cached value inherited from Message, so the fold runs at most once
      // per instance unless the hash is zero.
      var result = hashCode
      // Zero means "not computed yet". If the real hash happens to be zero, it is recomputed on
      // every call, which is slower but still correct.
      if (result == 0) {
        // The seed is the unknown fields, so two messages that differ only in unparsed tags hash
        // differently. Int arithmetic wraps silently on overflow.
        result = unknownFields.hashCode()
        // The fields are folded in a fixed order, multiplying by 37 at each step. Reordering the
        // lines changes the hash value, though equal messages still hash alike. Every field that
        // equality compares must appear here, or equal messages could hash differently.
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
        // With all 27 fields null, each step adds 0, and the result is the seed hash times 37^27,
        // wrapped to 32 bits.
        result = result * 37 + (on_initialization_complete?.hashCode() ?: 0)
        result = result * 37 + (on_card_inserted?.hashCode() ?: 0)
        result = result * 37 + (on_card_removed?.hashCode() ?: 0)
        result = result * 37 + (on_card_reader_info_changed?.hashCode() ?: 0)
        result = result * 37 + (on_libraries_failed_to_load?.hashCode() ?: 0)
        // The cached value is never cleared. This relies on every field being a val, because a
        // mutable field would leave a stale hash after a change.
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      // Only non-null fields are listed, in declaration order. Unknown fields are never printed.
      val result = mutableListOf<String>()
      // Each entry is "name=value", using the field name as declared rather than its tag number.
      if (send_firmware_manifest_to_server != null) result +=
          """send_firmware_manifest_to_server=$send_firmware_manifest_to_server"""
      if (on_firmware_update_started != null) result +=
          """on_firmware_update_started=$on_firmware_update_started"""
      if (on_firmware_update_progress != null) result +=
          """on_firmware_update_progress=$on_firmware_update_progress"""
      if (on_firmware_update_asset_success != null) result +=
          """on_firmware_update_asset_success=$on_firmware_update_asset_success"""
      if (on_firmware_update_complete != null) result +=
          """on_firmware_update_complete=$on_firmware_update_complete"""
      if (on_firmware_update_error != null) result +=
          """on_firmware_update_error=$on_firmware_update_error"""
      if (on_cardreader_backend_initialized != null) result +=
          """on_cardreader_backend_initialized=$on_cardreader_backend_initialized"""
      if (on_device_unsupported != null) result +=
          """on_device_unsupported=$on_device_unsupported"""
      if (on_reader_failed_to_connect != null) result +=
          """on_reader_failed_to_connect=$on_reader_failed_to_connect"""
      if (on_init_firmware_update_required != null) result +=
          """on_init_firmware_update_required=$on_init_firmware_update_required"""
      if (on_init_register_update_required != null) result +=
          """on_init_register_update_required=$on_init_register_update_required"""
      if (on_full_comms_established != null) result +=
          """on_full_comms_established=$on_full_comms_established"""
      if (on_battery_dead != null) result += """on_battery_dead=$on_battery_dead"""
      if (on_tamper_data != null) result += """on_tamper_data=$on_tamper_data"""
      if (on_core_dump != null) result += """on_core_dump=$on_core_dump"""
      if (initializing_secure_session != null) result +=
          """initializing_secure_session=$initializing_secure_session"""
      if (send_secure_session_message_to_server != null) result +=
          """send_secure_session_message_to_server=$send_secure_session_message_to_server"""
      if (on_secure_session_aborted != null) result +=
          """on_secure_session_aborted=$on_secure_session_aborted"""
      if (on_secure_session_invalid != null) result +=
          """on_secure_session_invalid=$on_secure_session_invalid"""
      if (on_secure_session_denied != null) result +=
          """on_secure_session_denied=$on_secure_session_denied"""
      if (on_secure_session_error != null) result +=
          """on_secure_session_error=$on_secure_session_error"""
      if (on_secure_session_valid != null) result +=
          """on_secure_session_valid=$on_secure_session_valid"""
      if (on_initialization_complete != null) result +=
          """on_initialization_complete=$on_initialization_complete"""
      if (on_card_inserted != null) result += """on_card_inserted=$on_card_inserted"""
      if (on_card_removed != null) result += """on_card_removed=$on_card_removed"""
      if (on_card_reader_info_changed != null) result +=
          """on_card_reader_info_changed=$on_card_reader_info_changed"""
      if (on_libraries_failed_to_load != null) result +=
          """on_libraries_failed_to_load=$on_libraries_failed_to_load"""
      // With every field null this yields "ProcessMessageFromReader{}". One set field gives, for
      // example, "ProcessMessageFromReader{on_battery_dead=...}", where the value is printed by
      // the nested message's own toString.
      return result.joinToString(prefix = "ProcessMessageFromReader{", separator = ", ", postfix =
          "}")
    }

  }
}
