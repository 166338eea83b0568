/*
 * Supplies Dagger with the device-information string from RealDeviceInformationModule through one
 * shared object with no inputs; create returns that same object, and a null result throws instead
 * of being returned.
 */
package com.squareup.http

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealDeviceInformationModule_ProvideDeviceInformationFactory : Factory<String> {
  override fun `get`(): String = provideDeviceInformation()

  @JvmStatic
  fun create(): RealDeviceInformationModule_ProvideDeviceInformationFactory = this

  @JvmStatic
  fun provideDeviceInformation(): String =
      Preconditions.checkNotNull(RealDeviceInformationModule.provideDeviceInformation(),
          "Cannot return null from a non-@Nullable @Provides method")
}
