package com.squareup.brandaudio

import android.media.AudioManager
import com.squareup.dagger.AppScope
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class RealBrandAudioVolume @Inject constructor(
  private val audioManager: AudioManager
) : BrandAudioVolume {
  /**
   * max(1, maxVolume) avoids dividing by zero. For example, a maximum of 15 and a current volume
   * of 7 give 7 / 15 = 0.4667, which rounds to 47.
   */
  override fun getBrandAudioVolumePercentage(): Int {
    val maxVolume = audioManager.getStreamMaxVolume(BrandAudioSettingsController.STREAM_TYPE)
    val currVolume = audioManager.getStreamVolume(BrandAudioSettingsController.STREAM_TYPE)

    // coerce this value to be at most 1
    // so the result of this method is never greater than 100%
    return (min(1.0f, currVolume.toFloat() / max(1, maxVolume)) * 100).roundToInt()
  }
}
