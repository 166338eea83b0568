/*
 * Turns device params into the input sample rate binding by way of the module.
 */
package com.squareup.wavpool.swipe

import dagger.internal.Factory
import javax.inject.Provider

public class AndroidDeviceParamsModule_ProvideInputSampleRateFactory(
  private val paramsProvider: Provider<AndroidDeviceParams>
) : Factory<Int> {
  /**
   * Nothing is cached: each call fetches params and reruns InputSampleRateFinder.find, so a rate
   * of 0 is searched for again each time.
   */
  override fun get(): Int = provideInputSampleRate(paramsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paramsProvider: Provider<AndroidDeviceParams>): AndroidDeviceParamsModule_ProvideInputSampleRateFactory = AndroidDeviceParamsModule_ProvideInputSampleRateFactory(paramsProvider)

    @JvmStatic
    public fun provideInputSampleRate(params: AndroidDeviceParams): Int = AndroidDeviceParamsModule.provideInputSampleRate(params)
  }
}
