/*
 * Turns device params into the output sample rate binding; with the module's defaults that is
 * 44100 Hz.
 */
package com.squareup.wavpool.swipe

import dagger.internal.Factory
import javax.inject.Provider

public class AndroidDeviceParamsModule_ProvideOutputSampleRateFactory(
  private val paramsProvider: Provider<AndroidDeviceParams>
) : Factory<Int> {
  /**
   * Fetches params at each call, so the rate is whatever the current params object holds.
   */
  override fun get(): Int = provideOutputSampleRate(paramsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paramsProvider: Provider<AndroidDeviceParams>): AndroidDeviceParamsModule_ProvideOutputSampleRateFactory = AndroidDeviceParamsModule_ProvideOutputSampleRateFactory(paramsProvider)

    @JvmStatic
    public fun provideOutputSampleRate(params: AndroidDeviceParams): Int = AndroidDeviceParamsModule.provideOutputSampleRate(params)
  }
}
