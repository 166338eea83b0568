package com.squareup.wavpool.swipe

/**
 * How a headset reader is driven and heard on this device: the output and input sample rates (an
 * input rate of 0 is looked for among the ones the microphone supports), the share of the maximum
 * volume to play at, and whether to record through the voice recognition source.
 */
class AndroidDeviceParams(
  @JvmField val outputSampleRate: Int,
  @JvmField val inputSampleRate: Int,
  @JvmField val audioVolume: Float,
  @JvmField val useVoiceRecognition: Boolean
)
