/*
 * Wraps CardreadersModule.provideLcrHandler as a stateless singleton Factory. Each get() calls the
 * module again, so having only one LCR thread depends on the component's AppScope caching, not on
 * this object.
 */
package com.squareup.cdx.cardreaders

import android.os.Handler
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull

public object CardreadersModule_Companion_ProvideLcrHandlerFactory : Factory<Handler> {
  override fun get(): Handler = provideLcrHandler()

  @JvmStatic
  public fun create(): CardreadersModule_Companion_ProvideLcrHandlerFactory = this

  @JvmStatic
  public fun provideLcrHandler(): Handler = checkNotNull(CardreadersModule.provideLcrHandler(),
      "Cannot return null from a non-@Nullable @Provides method")
}
