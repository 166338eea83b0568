package com.squareup.brandaudio

/** How loud the brand sounds play now. */
interface BrandAudioVolume {
  /** The brand audio stream's volume, from 0 to 100. */
  fun getBrandAudioVolumePercentage(): Int
}
