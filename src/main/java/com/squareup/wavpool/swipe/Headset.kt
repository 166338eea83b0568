package com.squareup.wavpool.swipe

/** The headset jack, as the legacy audio reader code follows it. */
interface Headset {
  /** What is plugged into the jack now, as last heard. */
  val headsetConnectionState: HeadsetConnectionState

  /** Starts following the jack; the listener hears of each change from then on. */
  fun initialize()

  /** Told of each change of what is plugged into the headset jack. */
  fun interface Listener {
    fun onHeadsetConnectionChanged(state: HeadsetConnectionState)
  }
}
