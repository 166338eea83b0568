package com.squareup.wavpool.swipe

import io.reactivex.Observable

/** Plays what the reader library sends to a headset reader through the audio line. */
interface AudioPlayer {
  /** Plays [samples], over and over while [loop], until stopped or given others. */
  fun forwardToReader(
    loop: Boolean,
    samples: ShortArray
  )

  fun stopSendingToReader()

  /** Each transmission that finished playing. */
  fun onTransmissionComplete(): Observable<Unit>

  fun reset()

  interface Logger {
    fun logIgnoredPlayByteException(e: Exception)
  }
}
