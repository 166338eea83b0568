/*
 * Binds the Connect API Server from ProductionServerModule into Dagger: create() hands back this
 * single object, and get() invokes provideConnectApiServer on every call, turning a null result
 * into a NullPointerException.
 */
package com.squareup

import com.squareup.http.Server
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ProductionServerModule_ProvideConnectApiServerFactory : Factory<Server> {
  public override fun `get`(): Server = provideConnectApiServer()

  @JvmStatic
  public fun create(): ProductionServerModule_ProvideConnectApiServerFactory = this

  @JvmStatic
  public fun provideConnectApiServer(): Server =
      Preconditions.checkNotNull(ProductionServerModule.provideConnectApiServer(),
      "Cannot return null from a non-@Nullable @Provides method")
}
