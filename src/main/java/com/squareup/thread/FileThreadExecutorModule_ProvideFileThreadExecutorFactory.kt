/*
 * Internal Dagger factory for the file-thread Executor. On each get it takes a FileThreadHolder
 * from its provider, passes it to FileThreadExecutorModule.provideFileThreadExecutor and rejects a
 * null result with a message.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.Executor
import javax.inject.Provider

internal class FileThreadExecutorModule_ProvideFileThreadExecutorFactory(
  private val param0: Provider<FileThreadHolder>,
) : Factory<Executor> {
  override fun `get`(): Executor = provideFileThreadExecutor(param0.get())

  public companion object {
    // Only stores the provider, so the holder is requested anew on each get.
    @JvmStatic
    public fun create(param0: Provider<FileThreadHolder>): FileThreadExecutorModule_ProvideFileThreadExecutorFactory = FileThreadExecutorModule_ProvideFileThreadExecutorFactory(param0)

    @JvmStatic
    public fun provideFileThreadExecutor(param0: FileThreadHolder): Executor = Preconditions.checkNotNull(FileThreadExecutorModule.provideFileThreadExecutor(param0),
                "Cannot return null from a non-@Nullable @Provides method")
  }
}
