package com.squareup.brandaudio

/** Plays the brand sounds from the app's assets on one player kept between [initialize] and [shutDown]. */
interface BrandAudioPlayer {
  fun initialize(turnUpAudioSettings: Boolean)
  fun prepareAudio(filePath: String)
  fun playBrandAudioMessage(brandAudioFilePath: String, shouldLoop: Boolean)
  fun stopAudio()
  fun shutDown(waitUntilFinishedPlaying: Boolean)
}
