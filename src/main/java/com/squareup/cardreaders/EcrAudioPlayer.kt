/*
 * Plays a success or failure sound by passing the chosen enum entry's file name to a
 * SinglePlayBrandAudioPlayer.
 */
package com.squareup.cardreaders

import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import javax.inject.Inject

class EcrAudioPlayer @Inject constructor(
  private val brandAudioPlayer: SinglePlayBrandAudioPlayer
) {

  enum class AudioResource(val filePath: String) {
    Success("success.wav"), Failure("failure.wav")
  }

  fun playAudio(audioResource: AudioResource) {
    brandAudioPlayer.playBrandAudioMessage(audioResource.filePath)
  }
}
