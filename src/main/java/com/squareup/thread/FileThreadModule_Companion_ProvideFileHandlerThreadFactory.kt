/*
 * Supplies the file IO HandlerThread to Dagger: get takes a FileThreadHolder from the provider and
 * passes it to provideFileHandlerThread, which calls FileThreadModule.Companion.
 */
package com.squareup.thread

import android.os.HandlerThread
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class FileThreadModule_Companion_ProvideFileHandlerThreadFactory(
  private val param0: Provider<FileThreadHolder>
) : Factory<HandlerThread> {
  override fun `get`(): HandlerThread = provideFileHandlerThread(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<FileThreadHolder>):
        FileThreadModule_Companion_ProvideFileHandlerThreadFactory =
        FileThreadModule_Companion_ProvideFileHandlerThreadFactory(param0)

    // checkNotNull throws with the given message if the module returns null, so the result is
    // never null.
    @JvmStatic
    public fun provideFileHandlerThread(param0: FileThreadHolder): HandlerThread =
        Preconditions.checkNotNull(FileThreadModule.Companion.provideFileHandlerThread(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
