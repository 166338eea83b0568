package com.squareup.tmn.audio

import com.squareup.brandaudio.BrandAudioPlayer
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_ID_SUCCESS
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_QP_SUCCESS
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_RE_TOUCH_LOOP
import com.squareup.cardreader.lcr.CrsTmnAudio.TMN_AUDIO_SUICA_SUCCESS
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_ID
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_QUICPAY
import javax.inject.Inject

/**
 * Plays the sounds the reader asks for during an e-money transaction, from the app's assets
 * (`tmn/<sound>.mp3`), loud: each brand requires the buyer to hear them.
 */
class TmnAudioPlayer @Inject constructor(
  private val brandAudioPlayer: BrandAudioPlayer
) {
  /** Readies the player, with the success sound of [brandId] loaded so the beep plays at once. */
  fun initialize(brandId: CrsTmnBrandId) {
    brandAudioPlayer.initialize(true)
    val success = when (brandId) {
      TMN_BRAND_ID_ID -> TMN_AUDIO_ID_SUCCESS
      TMN_BRAND_ID_QUICPAY -> TMN_AUDIO_QP_SUCCESS
      else -> TMN_AUDIO_SUICA_SUCCESS
    }
    brandAudioPlayer.prepareAudio(path(success))
  }

  /** The retouch prompt repeats until another sound or [stopAudio]. */
  fun playTmnAudioMessage(audio: CrsTmnAudio) {
    brandAudioPlayer.playBrandAudioMessage(path(audio), audio == TMN_AUDIO_RE_TOUCH_LOOP)
  }

  fun stopAudio() = brandAudioPlayer.stopAudio()

  /** Lets a success sound finish before the player goes. */
  fun shutDown() = brandAudioPlayer.shutDown(true)

  private fun path(audio: CrsTmnAudio) = "tmn/${audio.name.lowercase()}.mp3"
}
