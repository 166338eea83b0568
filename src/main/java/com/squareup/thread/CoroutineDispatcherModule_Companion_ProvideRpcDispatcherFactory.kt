/*
 * A stateless Dagger factory object for the Rpc dispatcher. get and the static provide method both
 * return the module's IO dispatcher and reject a null result.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher

public object CoroutineDispatcherModule_Companion_ProvideRpcDispatcherFactory : Factory<CoroutineDispatcher> {
  override fun `get`(): CoroutineDispatcher = provideRpcDispatcher()

  @JvmStatic
  public fun create(): CoroutineDispatcherModule_Companion_ProvideRpcDispatcherFactory = this

  @JvmStatic
  public fun provideRpcDispatcher(): CoroutineDispatcher = Preconditions.checkNotNull(CoroutineDispatcherModule.Companion.provideRpcDispatcher(),
              "Cannot return null from a non-@Nullable @Provides method")
}
