/*
 * Plays a card-network success sound when the payment sound settings allow it, logging an
 * analytics event just before playback. Any other audio id plays nothing and is reported as a
 * remote warning.
 */
package com.squareup.sonicbranding

import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.logging.RemoteLog
import javax.inject.Inject
import shadow.timber.log.Timber

class RealSonicBrandingAudioPlayer @Inject constructor(
  private val brandingAudioPlayer: SinglePlayBrandAudioPlayer,
  private val analytics: SonicBrandingAudioPlayerAnalytics,
  private val paymentSoundSettings: PaymentSoundSettings
) : SonicBrandingAudioPlayer {

  override fun playSonicBrandingAudio(
    audioId: CrAudioVisualId,
    checkoutClientId: String
  ) {
    // This returns before the debug log and analytics, so a request made while the setting is off
    // leaves no trace.
    if (!paymentSoundSettings.allowCardNetworkSounds) return

    Timber.tag("RealSonicBrandingAudioPlayer").d("SonicBranding playing audio $audioId")
    when (audioId) {
      CrAudioVisualId.CR_AUDIO_VISUAL_MASTERCARD_SUCCESS -> {
        analytics.logPlaySonicBrandingAudio(checkoutClientId)
        brandingAudioPlayer.playBrandAudioMessage(MASTERCARD_SUCCESS)
      }
      else -> RemoteLog.w(UnhandledAudioVisualId("Unexpected SonicBranding ID $audioId"))
    }
  }

  companion object {
    /**
     * This is the file name handed to the brand audio player for the one handled id.
     */
    const val MASTERCARD_SUCCESS = "mastercard_success.mp3"
  }
}
