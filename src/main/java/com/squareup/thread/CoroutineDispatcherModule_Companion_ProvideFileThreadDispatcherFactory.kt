/*
 * Dagger factory for the FileThread dispatcher. On each get it takes a CoroutineFileDispatcher
 * from its provider, hands it to the module's provideFileThreadDispatcher and rejects a null
 * result with a message.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

public class CoroutineDispatcherModule_Companion_ProvideFileThreadDispatcherFactory(
  private val param0: Provider<CoroutineFileDispatcher>,
) : Factory<CoroutineDispatcher> {
  /**
   * Asks the provider again on every call and returns that holder's file property, which each
   * CoroutineFileDispatcher creates once.
   */
  override fun `get`(): CoroutineDispatcher = provideFileThreadDispatcher(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<CoroutineFileDispatcher>): CoroutineDispatcherModule_Companion_ProvideFileThreadDispatcherFactory = CoroutineDispatcherModule_Companion_ProvideFileThreadDispatcherFactory(param0)

    @JvmStatic
    public fun provideFileThreadDispatcher(param0: CoroutineFileDispatcher): CoroutineDispatcher
        = Preconditions.checkNotNull(CoroutineDispatcherModule.Companion.provideFileThreadDispatcher(param0),
                "Cannot return null from a non-@Nullable @Provides method")
  }
}
