package com.squareup.cardreader

/**
 * Whether the app's card readers run: they are paused while the app is in the background and
 * resumed when it comes back.
 */
class CardReaderPauseAndResumer {
  var isRunning: Boolean = false
    private set

  fun pause() {
    isRunning = false
  }

  fun resume() {
    isRunning = true
  }
}
