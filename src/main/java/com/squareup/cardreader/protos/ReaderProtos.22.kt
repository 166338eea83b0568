package com.squareup.cardreader.protos

import com.squareup.wire.Message
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Declares no fields of its own. Whatever a decode reads is kept as unknown fields, so re-encoding
 * writes those bytes back out.
 */
class ReaderProtos : Message<ReaderProtos, ReaderProtos.Builder> {
    class Builder : Message.Builder<ReaderProtos, ReaderProtos.Builder>() {
        /**
         * The built message holds only the unknown fields the builder gathered; there is nothing
         * else to copy.
         */
        override fun build() = ReaderProtos(super.buildUnknownFields())
    }

    /**
     * On the wire a field is known only by its tag, not by its position here, which is why the
     * tags run out of order (76, 45, 93 sit among 7 to 23). Changing a tag breaks decoding of
     * bytes already written with the old one. Each field is nullable, and null means the field was
     * absent. The adapter strings name nested classes by their JVM binary names, with '$' between
     * the outer and inner class, plus "#ADAPTER". They are looked up at runtime, so renaming or
     * moving a listener class without editing its string compiles cleanly but fails when the
     * adapter is loaded.
     */
    class ProcessMessageFromReader(
            // PresenterListener.
            @field:WireField(tag = 7, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitFirmwareUpdateRequired#ADAPTER")
            @JvmField val on_init_firmware_update_required: PresenterListener.OnInitFirmwareUpdateRequired?,
            @field:WireField(tag = 8, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitRegisterUpdateRequired#ADAPTER")
            @JvmField val on_init_register_update_required: PresenterListener.OnInitRegisterUpdateRequired?,
            @field:WireField(tag = 9, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnFullCommsEstablished#ADAPTER")
            @JvmField val on_full_comms_established: PresenterListener.OnFullCommsEstablished?,
            @field:WireField(tag = 10, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnBatteryDead#ADAPTER")
            @JvmField val on_battery_dead: PresenterListener.OnBatteryDead?,
            @field:WireField(tag = 11, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnTamperData#ADAPTER")
            @JvmField val on_tamper_data: PresenterListener.OnTamperData?,
            @field:WireField(tag = 76, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCoreDump#ADAPTER")
            @JvmField val on_core_dump: PresenterListener.OnCoreDump?,
            @field:WireField(tag = 45, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}InitializingSecureSession#ADAPTER")
            @JvmField val initializing_secure_session: PresenterListener.InitializingSecureSession?,
            @field:WireField(tag = 13, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}SendSecureSessionMessageToServer#ADAPTER")
            @JvmField val send_secure_session_message_to_server: PresenterListener.SendSecureSessionMessageToServer?,
            @field:WireField(tag = 93, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionAborted#ADAPTER")
            @JvmField val on_secure_session_aborted: PresenterListener.OnSecureSessionAborted?,
            @field:WireField(tag = 15, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionInvalid#ADAPTER")
            @JvmField val on_secure_session_invalid: PresenterListener.OnSecureSessionInvalid?,
            @field:WireField(tag = 16, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionDenied#ADAPTER")
            @JvmField val on_secure_session_denied: PresenterListener.OnSecureSessionDenied?,
            @field:WireField(tag = 54, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionError#ADAPTER")
            @JvmField val on_secure_session_error: PresenterListener.OnSecureSessionError?,
            @field:WireField(tag = 87, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionValid#ADAPTER")
            @JvmField val on_secure_session_valid: PresenterListener.OnSecureSessionValid?,
            @field:WireField(tag = 86, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnInitializationComplete#ADAPTER")
            @JvmField val on_initialization_complete: PresenterListener.OnInitializationComplete?,
            @field:WireField(tag = 22, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardInserted#ADAPTER")
            @JvmField val on_card_inserted: PresenterListener.OnCardInserted?,
            @field:WireField(tag = 23, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnCardRemoved#ADAPTER")
            @JvmField val on_card_removed: PresenterListener.OnCardRemoved?,
            @field:WireField(tag = 37, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}OnCardReaderInfoChanged#ADAPTER")
            @JvmField val on_card_reader_info_changed: OnCardReaderInfoChanged?,
            @field:WireField(tag = 65, adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}LibraryLoadErrorListener${'$'}OnLibrariesFailedToLoad#ADAPTER")
            @JvmField val on_libraries_failed_to_load: LibraryLoadErrorListener.OnLibrariesFailedToLoad?,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProcessMessageFromReader, ProcessMessageFromReader.Builder>(ADAPTER, unknownFields)
}
