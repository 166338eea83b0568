package com.squareup.sonicbranding

import com.squareup.cardreader.lcr.CrAudioVisualId

/**
 * Plays sounds (or "sonic branding audio") for card networks, e.g. the Mastercard success sound.
 */
interface SonicBrandingAudioPlayer {
  /**
   * Plays a brand-specific sound indicated by [CrAudioVisualId].
   */
  fun playSonicBrandingAudio(
    audioId: CrAudioVisualId,
    checkoutClientId: String
  )
}
