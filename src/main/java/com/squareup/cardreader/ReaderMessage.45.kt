package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

    @Serializable
    sealed class ReaderOutput : ReaderMessage() {

        @Serializable
        sealed class PaymentFeatureOutput : ReaderOutput() {

            /**
             * List<Byte> rather than ByteArray makes the generated equals and hashCode compare
             * contents.
             */
            @Serializable
            data class OnEmvAuthRequest(
                val data: List<Byte>,
                val cardPresenceRequired: Boolean,
                val cardDescription: CardDescription,
            ) : PaymentFeatureOutput()

            @Serializable
            data class OnContactlessEmvAuthRequest(
                val data: List<Byte>,
                val cardPresenceRequired: Boolean,
                val cardDescription: CardDescription,
            ) : PaymentFeatureOutput()
        }
    }
}
