/*
 * Serves the module's device-check binding from a stateless singleton. get and the static provider
 * both delegate to the module method. create returns the same object.
 */
package com.squareup.x2

import dagger.internal.Factory
import dagger.internal.Preconditions

public object NoX2AppModule_ProvideMaybeSquareDeviceFactory : Factory<BadMaybeSquareDeviceCheck> {
  override fun `get`(): BadMaybeSquareDeviceCheck = provideMaybeSquareDevice()

  @JvmStatic
  public fun create(): NoX2AppModule_ProvideMaybeSquareDeviceFactory = this

  /**
   * checkNotNull fails with this message if the module ever returns null, instead of passing a
   * null on.
   */
  @JvmStatic
  public fun provideMaybeSquareDevice(): BadMaybeSquareDeviceCheck =
      Preconditions.checkNotNull(NoX2AppModule.provideMaybeSquareDevice(),
      "Cannot return null from a non-@Nullable @Provides method")
}
