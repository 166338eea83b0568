package com.squareup.wavpool.swipe

import android.media.AudioTrack
import com.squareup.thread.executor.MainThread
import javax.inject.Provider

/**
 * Stops and releases an [AudioTrack] once the samples written to it have played (at the rate
 * [sampleRateProvider] gives when asked), then reports it on the main thread.
 */
class AudioTrackFinisher(
  private val mainThread: MainThread,
  private val sampleRateProvider: Provider<Int>
) {
  private val pending = mutableMapOf<AudioTrack, Runnable>()

  fun finishAfterPlaying(track: AudioTrack, sampleCount: Int, onFinished: () -> Unit) {
    val finish = Runnable {
      pending.remove(track)
      release(track)
      onFinished()
    }
    pending[track] = finish
    mainThread.executeDelayed(finish, sampleCount * 1000L / sampleRateProvider.get() + 1)
  }

  /** Stops [track] now; a finish waiting for it is dropped unreported. */
  fun finishNow(track: AudioTrack) {
    pending.remove(track)?.let { mainThread.cancel(it) }
    release(track)
  }

  private fun release(track: AudioTrack) {
    try {
      track.stop()
    } catch (e: IllegalStateException) {
      // Never started playing: nothing to stop.
    }
    track.release()
  }
}
