/*
 * A stateless Dagger factory object for the Main dispatcher. get and the static provide method
 * both return the module's immediate main dispatcher and reject null.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher

public object CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory : Factory<CoroutineDispatcher> {
  override fun `get`(): CoroutineDispatcher = provideMainDispatcher()

  @JvmStatic
  public fun create(): CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory = this

  @JvmStatic
  public fun provideMainDispatcher(): CoroutineDispatcher = Preconditions.checkNotNull(CoroutineDispatcherModule.Companion.provideMainDispatcher(),
              "Cannot return null from a non-@Nullable @Provides method")
}
