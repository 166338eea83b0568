package com.squareup.brandaudio

import javax.inject.Inject

/** Makes a new player, backed by the platform's media player, for each brand audio session. */
class MediaPlayerFactory @Inject constructor() {
  fun create(): AudioPlayer = RealAudioPlayer()
}
