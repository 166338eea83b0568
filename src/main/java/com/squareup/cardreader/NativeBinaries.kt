package com.squareup.cardreader

import com.squareup.cardreaders.SupportedCardreaders

/**
 * Which build of the reader library the app runs: the one for external readers (audio and
 * Bluetooth) on a point of sale, or the one for a Square device's own reader.
 */
enum class NativeBinaries {
  POS,
  SQUID;

  companion object {
    @JvmStatic
    fun forReaders(supportedCardreaders: SupportedCardreaders): NativeBinaries =
      if (supportedCardreaders.isSquidDevice) SQUID else POS
  }
}
