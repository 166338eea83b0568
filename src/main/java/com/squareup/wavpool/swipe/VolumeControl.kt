package com.squareup.wavpool.swipe

/** Sets the phone's volume for a headset reader while it is in use, and puts it back after. */
interface VolumeControl {
  /** Remembers the volumes to put back. */
  fun setInitialAudioState()

  fun setVolume(readerActive: Boolean)
}
