package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Each subclass must also carry this annotation for the sealed hierarchy to serialize
 * polymorphically.
 */
@Serializable
sealed class ReaderMessage {

    @Serializable
    sealed class ReaderOutput : ReaderMessage() {

        @Serializable
        sealed class SecureSessionFeatureOutput : ReaderOutput() {

            /**
             * The packet is a List<Byte> rather than a ByteArray, so this data class compares
             * packets by content.
             */
            @Serializable
            data class OnSecureSessionSendToServer(
                val packet: List<Byte>
            ) : SecureSessionFeatureOutput()
            @Serializable
            data class OnSecureSessionValid(
                val sessionId: Long,
                val readerTransactionCount: Long,
                val readerUtcEpochTime: Long
            ) : SecureSessionFeatureOutput()
            @Serializable
            object OnSecureSessionInvalid : SecureSessionFeatureOutput()
        }
    }
}
