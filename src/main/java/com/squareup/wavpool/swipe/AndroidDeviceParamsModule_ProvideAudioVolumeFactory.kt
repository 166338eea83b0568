/*
 * Turns device params into the volume binding, reading them afresh from paramsProvider at every
 * get.
 */
package com.squareup.wavpool.swipe

import dagger.internal.Factory
import javax.inject.Provider

public class AndroidDeviceParamsModule_ProvideAudioVolumeFactory(
  private val paramsProvider: Provider<AndroidDeviceParams>
) : Factory<Float> {
  override fun get(): Float = provideAudioVolume(paramsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paramsProvider: Provider<AndroidDeviceParams>): AndroidDeviceParamsModule_ProvideAudioVolumeFactory = AndroidDeviceParamsModule_ProvideAudioVolumeFactory(paramsProvider)

    @JvmStatic
    public fun provideAudioVolume(params: AndroidDeviceParams): Float = AndroidDeviceParamsModule.provideAudioVolume(params)
  }
}
