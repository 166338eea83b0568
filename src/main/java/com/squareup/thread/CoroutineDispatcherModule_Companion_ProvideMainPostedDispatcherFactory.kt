/*
 * A stateless Dagger factory object for the Main.Posted dispatcher. get and the static provide
 * method both return the module's plain main dispatcher and reject a null result.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher

public object CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory : Factory<CoroutineDispatcher> {
  override fun `get`(): CoroutineDispatcher = provideMainPostedDispatcher()

  @JvmStatic
  public fun create(): CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory =
      this

  @JvmStatic
  public fun provideMainPostedDispatcher(): CoroutineDispatcher = Preconditions.checkNotNull(CoroutineDispatcherModule.Companion.provideMainPostedDispatcher(),
              "Cannot return null from a non-@Nullable @Provides method")
}
