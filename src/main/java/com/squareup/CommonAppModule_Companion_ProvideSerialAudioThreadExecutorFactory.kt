/*
 * Builds a SerialExecutor from a HandlerThread: get pulls the thread from the injected Provider
 * and passes it to the static provideSerialAudioThreadExecutor, which delegates to CommonAppModule
 * and throws rather than hand a null executor onward.
 */
package com.squareup

import android.os.HandlerThread
import com.squareup.thread.executor.SerialExecutor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CommonAppModule_Companion_ProvideSerialAudioThreadExecutorFactory(
  private val handlerThread: Provider<HandlerThread>,
) : Factory<SerialExecutor> {

  override fun get(): SerialExecutor {
    // The Provider is asked for the thread on every call, and nothing is cached here, so each get
    // triggers a new module call.
    return provideSerialAudioThreadExecutor(handlerThread.get())
  }

  public companion object {
    @JvmStatic
    public fun create(handlerThread: Provider<HandlerThread>):
        CommonAppModule_Companion_ProvideSerialAudioThreadExecutorFactory =
        CommonAppModule_Companion_ProvideSerialAudioThreadExecutorFactory(handlerThread)

    @JvmStatic
    public fun provideSerialAudioThreadExecutor(thread: HandlerThread):
        SerialExecutor = Preconditions.checkNotNull(CommonAppModule.provideSerialAudioThreadExecutor(thread),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
