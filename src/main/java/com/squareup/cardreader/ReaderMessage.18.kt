package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Abstract, so kotlinx.serialization treats it polymorphically; subclasses need registering in a
 * module.
 */
@Serializable
abstract class ReaderMessage {

    // Inputs sent to the reader; each nested message type is a subclass serialized polymorphically.
    @Serializable
    sealed class ReaderInput : ReaderMessage()

}
