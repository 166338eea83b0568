package com.squareup.brandaudio

/** Plays one brand sound from the app's assets, then lets its player go. */
interface SinglePlayBrandAudioPlayer {
  fun playBrandAudioMessage(brandAudioFilePath: String)
}
