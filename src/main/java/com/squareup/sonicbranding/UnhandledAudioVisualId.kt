package com.squareup.sonicbranding

/** Reported when a reader asks for a card network sound this app has none for. */
class UnhandledAudioVisualId(message: String) : RuntimeException(message)
