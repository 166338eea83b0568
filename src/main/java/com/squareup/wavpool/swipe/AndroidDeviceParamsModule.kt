/*
 * Supplies fixed device params and splits them into qualified bindings for the output rate, the
 * input rate and the volume.
 */
package com.squareup.wavpool.swipe

import com.squareup.squarewave.wav.InputSampleRate
import com.squareup.squarewave.wav.OutputSampleRate
import dagger.Module
import dagger.Provides

@Module
object AndroidDeviceParamsModule {
  private const val OUTPUT_SAMPLE_RATE = 44100

  /**
   * An input rate of 0 makes provideInputSampleRate search for one; a volume of 1f plays at the
   * full maximum; voice recognition is off.
   */
  @Provides fun provideAndroidDeviceParams(): AndroidDeviceParams =
    AndroidDeviceParams(OUTPUT_SAMPLE_RATE, 0, 1f, false)

  @Provides @OutputSampleRate
  fun provideOutputSampleRate(params: AndroidDeviceParams): Int = params.outputSampleRate

  @Provides @InputSampleRate
  fun provideInputSampleRate(params: AndroidDeviceParams): Int =
    InputSampleRateFinder.find(params.inputSampleRate)

  @Provides @AudioVolume
  fun provideAudioVolume(params: AndroidDeviceParams): Float = params.audioVolume
}
