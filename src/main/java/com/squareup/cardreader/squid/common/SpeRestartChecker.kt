package com.squareup.cardreader.squid.common

/**
 * Watches the built-in reader (the secure payment element) report ready: a second ready means the
 * element restarted under the app, unless a firmware update restarted it.
 */
interface SpeRestartChecker {
  fun setIgnoreFirmwareUpdateRestart(ignoreFirmwareUpdateRestart: Boolean)

  /** Throws [SpeRestartedException] when the element reports ready again unexpectedly. */
  fun onReaderReady()

  /** For devices with no built-in reader: there is nothing to watch. */
  class None : SpeRestartChecker {
    override fun setIgnoreFirmwareUpdateRestart(ignoreFirmwareUpdateRestart: Boolean) = Unit

    override fun onReaderReady() = Unit
  }
}
