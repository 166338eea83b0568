/*
 * Supplies a SessionExpiredHandler by calling the module's provider method, then rejects a null
 * result. Being an object, this factory has no state, so create() returns the one instance.
 */
package com.squareup.receiving

import com.squareup.server.SessionExpiredHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

public object SessionExpiredHandlerModule_ProvideSessionExpiredHandlerFactory : Factory<SessionExpiredHandler> {
  public override fun `get`(): SessionExpiredHandler = provideSessionExpiredHandler()

  @JvmStatic
  public fun create(): SessionExpiredHandlerModule_ProvideSessionExpiredHandlerFactory = this

  /**
   * Fails with the given message instead of handing null to a binding declared non-null.
   */
  @JvmStatic
  public fun provideSessionExpiredHandler(): SessionExpiredHandler =
      Preconditions.checkNotNull(SessionExpiredHandlerModule.provideSessionExpiredHandler(),
          "Cannot return null from a non-@Nullable @Provides method")
}
