/*
 * Raises the alarm stream to a fixed fraction of its maximum and later puts back the level it had
 * before. turnUpAudioSettings records the current volume before changing it, and
 * restoreDefaultAudioSettings writes that recorded value back.
 */
package com.squareup.brandaudio

import android.media.AudioManager
import javax.inject.Inject
import shadow.timber.log.Timber

class BrandAudioSettingsController @Inject constructor(
  private val audioManager: AudioManager
) {

  /**
   * Null until the first turn-up, so a restore before then changes nothing. It is never cleared,
   * so each later restore reapplies the last saved level.
   */
  private var defaultAudioState: DefaultAudioSettings? = null

  fun turnUpAudioSettings() {
    val volume = getMaxVolume()

    saveDefaultAudioSettings()
    setVolume(volume)
    Timber.tag("BrandAudioSettingsController").d("Turning up audio mode: volume - $volume mode - $STREAM_TYPE")
  }

  fun restoreDefaultAudioSettings() {
    defaultAudioState?.let { defaultAudioSettings ->
      Timber.tag("BrandAudioSettingsController").d("Restoring audio mode: volume ${defaultAudioSettings.volume}")

      with(audioManager) {
        setStreamVolume(STREAM_TYPE, defaultAudioSettings.volume, 0)
      }
    }
  }

  private fun saveDefaultAudioSettings() {
    defaultAudioState = DefaultAudioSettings(
        audioManager.getStreamVolume(STREAM_TYPE)
    )
  }

  private fun setVolume(volume: Int) {
    if (audioManager.isVolumeFixed == true) {
      Timber.tag("BrandAudioSettingsController").d("Unable to set volume - device has fixed volume.")
      return
    }

    with(audioManager) {
      setStreamVolume(STREAM_TYPE, volume, 0)
    }
  }

  fun getMaxVolume(): Int {
    // toInt truncates, so a stream maximum of 7 gives 7 × 0.75 = 5.25, which becomes 5.
    return (audioManager.getStreamMaxVolume(STREAM_TYPE) * volumeAdjustment).toInt()
  }

  private data class DefaultAudioSettings(
    val volume: Int
  )

  companion object {
    const val STREAM_TYPE = AudioManager.STREAM_ALARM
    private const val volumeAdjustment = 0.75F
  }
}
