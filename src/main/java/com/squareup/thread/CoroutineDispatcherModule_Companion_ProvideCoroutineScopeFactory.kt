/*
 * Dagger factory for the GlobalScope coroutine scope. It holds a provider for the dispatcher,
 * fetches that dispatcher on each get, passes it to the module's provideCoroutineScope and rejects
 * a null result. The factory itself caches nothing.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

public class CoroutineDispatcherModule_Companion_ProvideCoroutineScopeFactory(
  private val param0: Provider<CoroutineDispatcher>,
) : Factory<CoroutineScope> {
  /**
   * Each call builds a new scope, so keeping a single instance is left to whatever holds this
   * factory.
   */
  override fun `get`(): CoroutineScope = provideCoroutineScope(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<CoroutineDispatcher>): CoroutineDispatcherModule_Companion_ProvideCoroutineScopeFactory = CoroutineDispatcherModule_Companion_ProvideCoroutineScopeFactory(param0)

    @JvmStatic
    public fun provideCoroutineScope(param0: CoroutineDispatcher): CoroutineScope = Preconditions.checkNotNull(CoroutineDispatcherModule.Companion.provideCoroutineScope(param0),
                "Cannot return null from a non-@Nullable @Provides method")
  }
}
