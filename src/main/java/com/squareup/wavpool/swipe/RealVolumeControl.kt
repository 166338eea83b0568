package com.squareup.wavpool.swipe

import android.media.AudioManager
import android.util.Log
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlin.math.min
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.timber.log.Timber

/**
 * Class responsible for setting and restoring the state of the system volume streams.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
internal class RealVolumeControl @Inject constructor(
  private val audioManager: AudioManager,
  @AudioVolume volumeAdjustment: Float
) : VolumeControl {

  /**
   * Stream maximum scaled by volumeAdjustment and truncated, e.g. maximum 15 with adjustment 0.75
   * gives 11.25, so 11.
   */
  private val maxVolume = (audioManager.getStreamMaxVolume(STREAM_TYPE) * volumeAdjustment).toInt()
  /**
   * These stay 0 until setInitialAudioState runs, so it must come before setVolume(false) or the
   * restore writes volume 0 and ringer mode 0.
   */
  private var initialVolume = 0
  private var initialUnusedStreamVolume = 0
  private var initialRingerMode = 0

  override fun setInitialAudioState() {
    // The initial volume is capped at half of the maximum volume.
    initialVolume = min(audioManager.getStreamVolume(STREAM_TYPE), maxVolume / 2)
    initialUnusedStreamVolume = audioManager.getStreamVolume(UNUSED_STREAM_TYPE)
    initialRingerMode = audioManager.ringerMode

    Timber.tag("RealVolumeControl")
      .d("AudioStartAndStopper: Initial volume for stream %d = %d", STREAM_TYPE, initialVolume)

    Timber.tag("RealVolumeControl").d(
      "AudioStartAndStopper: Initial volume for unused stream %d = %d",
      UNUSED_STREAM_TYPE, initialUnusedStreamVolume
    )
  }

  /**
   * Sets the stream volumes and ringer mode for an active reader when [readerActive] is true,
   * and restores the initial state otherwise.
   * This method does nothing if the device doesn't support setting volume.
   */
  override fun setVolume(readerActive: Boolean) {
    // Returns before any stream or ringer change, so a fixed-volume device keeps its ringer mode
    // too.
    if (audioManager.isVolumeFixed) {
      Timber.tag("RealVolumeControl")
        .w("Cannot change device volume: %s", Log.getStackTraceString(IllegalStateException("Device does not support volume change")))
      return
    }

    // While active, the music stream goes to maxVolume, the system stream is silenced and the
    // ringer is set to normal.
    val streamVolume = if (readerActive) maxVolume else initialVolume
    val unusedStreamVolume = if (readerActive) 0 else initialUnusedStreamVolume
    val ringerMode = if (readerActive) AudioManager.RINGER_MODE_NORMAL else initialRingerMode

    try {
      audioManager.setStreamVolume(UNUSED_STREAM_TYPE, unusedStreamVolume, NO_FLAGS)
      audioManager.setStreamVolume(STREAM_TYPE, streamVolume, NO_FLAGS)
      // Catches its own SecurityException, so a refused ringer change does not skip the volume
      // logging.
      maybeSetRingerMode(ringerMode)

      // Logs the read-back volumes beside the requested ones so any difference shows up.
      logVolumeEvent(
        actualVolume = audioManager.getStreamVolume(STREAM_TYPE),
        volume = streamVolume,
        actualUnusedStreamVolume = audioManager.getStreamVolume(UNUSED_STREAM_TYPE),
        unusedStreamVolume = unusedStreamVolume
      )
    } catch (e: SecurityException) {
      // Log and continue rather than crash.
      Timber.tag("RealVolumeControl").d(e, "Unable to set volume :${e.message}")
    }
  }

  private fun maybeSetRingerMode(ringerMode: Int) {
    try {
      audioManager.ringerMode = ringerMode
    } catch (e: SecurityException) {
      // Changing the ringer mode can be refused with a SecurityException; it is only logged.
      Timber.tag("RealVolumeControl").d("Unable to set ringer mode, but it's probably not a big deal.")
    }
  }

  private fun logVolumeEvent(
    actualVolume: Int,
    volume: Int,
    actualUnusedStreamVolume: Int,
    unusedStreamVolume: Int
  ) {
    Timber.tag("RealVolumeControl").d("AudioStartAndStopper#initialAudioState(stream %d, %d) (wanted %d)",
        STREAM_TYPE, actualVolume, volume)
    Timber.tag("RealVolumeControl").d("AudioStartAndStopper#initialAudioState(stream %d, %d) (wanted %d)",
        UNUSED_STREAM_TYPE, actualUnusedStreamVolume, unusedStreamVolume)
  }

  companion object {
    private const val STREAM_TYPE = AudioManager.STREAM_MUSIC
    private const val UNUSED_STREAM_TYPE = AudioManager.STREAM_SYSTEM
    private const val NO_FLAGS = 0
  }
}
