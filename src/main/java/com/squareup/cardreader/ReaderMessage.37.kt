package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
    /**
     * The empty companion lets callers declare extension functions on ReaderMessage.Companion.
     */
    companion object {}
    @Serializable
    sealed class ReaderOutput : ReaderMessage() {
        companion object {}
        @Serializable
        sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {
            companion object {}
            /**
             * Because manifest is a List<Byte> rather than a ByteArray, data-class equals and
             * hashCode compare its contents.
             */
            @Serializable
            data class ReceivedManifest(
                val manifest: List<Byte>,
                val requiredUpdate: Boolean,
                val result: Int
            ) : FirmwareUpdateFeatureOutput() {
                companion object {}
            }
            @Serializable
            data class UpdateProgress(val percentage: Int) : FirmwareUpdateFeatureOutput() {
                companion object {}
            }
        }
    }
}
