package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrAudioVisualId
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

    @Serializable
    sealed class ReaderOutput: ReaderMessage() {

        @Serializable
        sealed class PaymentFeatureOutput: ReaderOutput() {

            @Serializable
            data class OnAudioRequest(val audioMessage: TmnAudio): PaymentFeatureOutput()

            /**
             * Objects carry no data; the message type alone is the signal.
             */
            @Serializable
            object OnTmnWriteNotify: PaymentFeatureOutput()

            @Serializable
            data class OnAudioVisualRequest(val audioVisualId: CrAudioVisualId): PaymentFeatureOutput()

            @Serializable
            object OnVasResponse: PaymentFeatureOutput()

            @Serializable
            object OnReadNdefComplete: PaymentFeatureOutput()

            @Serializable
            object OnWriteNdefComplete: PaymentFeatureOutput()
        }
    }
}
