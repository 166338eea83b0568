/*
 * Turns a HandlerThread into a SerialExecutor: get fetches the thread from its Provider, then the
 * static provideSerialFileThreadExecutor forwards it to CommonAppModule and throws if the module
 * returns null.
 */
package com.squareup

import android.os.HandlerThread
import com.squareup.thread.executor.SerialExecutor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CommonAppModule_Companion_ProvideSerialFileThreadExecutorFactory(
  private val handlerThread: Provider<HandlerThread>,
) : Factory<SerialExecutor> {

  override fun get(): SerialExecutor {
    return provideSerialFileThreadExecutor(handlerThread.get())
  }

  public companion object {
    @JvmStatic
    public fun create(handlerThread: Provider<HandlerThread>):
        CommonAppModule_Companion_ProvideSerialFileThreadExecutorFactory =
        CommonAppModule_Companion_ProvideSerialFileThreadExecutorFactory(handlerThread)

    /**
     * Static entry point that lets callers supply a thread directly, skipping the Provider; it
     * keeps the same null check as the get path.
     */
    @JvmStatic
    public fun provideSerialFileThreadExecutor(thread: HandlerThread):
        SerialExecutor = Preconditions.checkNotNull(CommonAppModule.provideSerialFileThreadExecutor(thread),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
