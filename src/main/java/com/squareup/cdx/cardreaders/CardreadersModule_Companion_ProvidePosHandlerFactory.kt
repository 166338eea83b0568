/*
 * Wraps CardreadersModule.providePosHandler as a stateless singleton Factory. Each get() asks the
 * module for a new main-looper Handler and throws if the result is null.
 */
package com.squareup.cdx.cardreaders

import android.os.Handler
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull

public object CardreadersModule_Companion_ProvidePosHandlerFactory : Factory<Handler> {
  override fun get(): Handler = providePosHandler()

  @JvmStatic
  public fun create(): CardreadersModule_Companion_ProvidePosHandlerFactory = this

  @JvmStatic
  public fun providePosHandler(): Handler = checkNotNull(CardreadersModule.providePosHandler(),
      "Cannot return null from a non-@Nullable @Provides method")
}
