package com.squareup.wavpool.swipe

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Plays what the reader library sends to a headset reader as 16-bit mono samples at
 * [outputSampleRate] Hz on the music stream. A looping transmission plays until it is stopped or
 * replaced; any other is finished by [audioTrackFinisher] once played, and then reported complete.
 * Nothing plays while [canPlay] says no; a track that fails to play is dropped and logged.
 */
class AndroidAudioPlayer(
  private val outputSampleRate: Int,
  private val audioTrackFinisher: AudioTrackFinisher,
  private val canPlay: () -> Boolean,
  private val logger: AudioPlayer.Logger
) : AudioPlayer {
  private val transmissionComplete = PublishRelay.create<Unit>()
  private var playing: AudioTrack? = null

  override fun forwardToReader(loop: Boolean, samples: ShortArray) {
    stopSendingToReader()
    if (samples.isEmpty() || !canPlay()) return
    var created: AudioTrack? = null
    val track = try {
      @Suppress("DEPRECATION")
      AudioTrack(
        AudioManager.STREAM_MUSIC, outputSampleRate, AudioFormat.CHANNEL_OUT_MONO,
        AudioFormat.ENCODING_PCM_16BIT, samples.size * 2, AudioTrack.MODE_STATIC
      ).apply {
        created = this
        write(samples, 0, samples.size)
        if (loop) setLoopPoints(0, samples.size, -1)
        play()
      }
    } catch (e: Exception) {
      created?.release()
      logger.logIgnoredPlayByteException(e)
      return
    }
    playing = track
    if (!loop) {
      audioTrackFinisher.finishAfterPlaying(track, samples.size) {
        if (playing === track) playing = null
        transmissionComplete.accept(Unit)
      }
    }
  }

  override fun stopSendingToReader() {
    val track = playing ?: return
    playing = null
    audioTrackFinisher.finishNow(track)
  }

  override fun onTransmissionComplete(): Observable<Unit> = transmissionComplete

  override fun reset() = stopSendingToReader()
}
