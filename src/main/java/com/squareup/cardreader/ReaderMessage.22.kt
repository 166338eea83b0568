package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

    @Serializable
    sealed class ReaderOutput: ReaderMessage() {
        @Serializable
        data class Success(val message: ReaderInput): ReaderOutput()
    }

}
