package com.squareup.cardreader

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded under their fully qualified class names, so renaming or moving one
 * changes the serialized form.
 */
@Serializable
sealed class ReaderMessage {
    @Serializable
    sealed class ReaderOutput : ReaderMessage() {
        @Serializable
        sealed class AudioBackendOutput : ReaderOutput() {
            /** Output signaling that the audio backend has initialized. */
            @Serializable
            object OnAudioBackendInitialized : AudioBackendOutput()

            @Serializable
            object StopSendingToReader : AudioBackendOutput()

            @Serializable
            object OnConnectionTimeout : AudioBackendOutput()

            @Serializable
            sealed class DecodeR4PacketResponse : AudioBackendOutput() {
                @Serializable
                object NotReady : DecodeR4PacketResponse()

                /**
                 * Serializing this needs a contextual serializer in the SerializersModule for the
                 * packet's type; without one, encoding throws.
                 */
                @Serializable
                data class DecodedR4Packet(
                    @Contextual
                    val packet: Any
                ) : DecodeR4PacketResponse()
            }
        }

        /**
         * Outputs associated with core dump feature.
         */
        @Serializable
        sealed class CoreDumpFeatureOutput : ReaderOutput() {
            @Serializable
            object OnCoreDumpInitialized : ReaderOutput()
        }
    }
}
