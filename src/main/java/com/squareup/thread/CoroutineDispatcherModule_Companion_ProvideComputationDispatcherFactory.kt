/*
 * A stateless Dagger factory object for the Computation dispatcher. Both get and the static
 * provide method call the module companion and reject a null result with a message.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineDispatcher

public object CoroutineDispatcherModule_Companion_ProvideComputationDispatcherFactory : Factory<CoroutineDispatcher> {
  override fun `get`(): CoroutineDispatcher = provideComputationDispatcher()

  /**
   * create returns the object itself because this factory has no dependencies.
   */
  @JvmStatic
  public fun create(): CoroutineDispatcherModule_Companion_ProvideComputationDispatcherFactory = this

  @JvmStatic
  public fun provideComputationDispatcher(): CoroutineDispatcher = Preconditions.checkNotNull(CoroutineDispatcherModule.Companion.provideComputationDispatcher(),
              "Cannot return null from a non-@Nullable @Provides method")
}
