/*
 * Shared stateless factory for the device params binding; each get builds a new params object
 * through the module.
 */
package com.squareup.wavpool.swipe

import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull

public object AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory : Factory<AndroidDeviceParams> {
  override fun get(): AndroidDeviceParams = provideAndroidDeviceParams()

  @JvmStatic
  public fun create(): AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory = this

  /**
   * A null from the module ends in a thrown exception carrying this message.
   */
  @JvmStatic
  public fun provideAndroidDeviceParams(): AndroidDeviceParams = checkNotNull(AndroidDeviceParamsModule.provideAndroidDeviceParams(),
      "Cannot return null from a non-@Nullable @Provides method")
}
