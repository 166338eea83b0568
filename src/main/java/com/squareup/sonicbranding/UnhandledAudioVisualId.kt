package com.squareup.sonicbranding

/** Reported when the reader asks for a card network sound this app has no audio for. */
class UnhandledAudioVisualId(message: String) : IllegalArgumentException(message)
