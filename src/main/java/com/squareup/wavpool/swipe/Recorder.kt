package com.squareup.wavpool.swipe

/** Records what a headset reader sends through the microphone line. */
interface Recorder {
  fun start()

  fun stop()

  fun getRecordingState(): State

  enum class State {
    READY,
    STOPPED,
    BLOCKED,
    BLOCKED_NO_READER,
    MISROUTED_AUDIO,
    SAMPLE_RATE_UNSET
  }
}
