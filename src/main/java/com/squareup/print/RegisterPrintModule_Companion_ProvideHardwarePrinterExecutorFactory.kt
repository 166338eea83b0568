/*
 * Supplies HardwarePrinterExecutor instances by reading the main thread and thread enforcer from
 * their providers and delegating to RegisterPrintModule.provideHardwarePrinterExecutor. create
 * only stores the providers, and nothing is resolved until get runs. Each get call resolves both
 * providers again and builds a new executor backed by its own thread pool.
 */
package com.squareup.print

import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RegisterPrintModule_Companion_ProvideHardwarePrinterExecutorFactory(
  private val mainThreadProvider: Provider<MainThread>,
  private val threadEnforcerProvider: Provider<ThreadEnforcer>
) : Factory<HardwarePrinterExecutor> {
  override fun `get`(): HardwarePrinterExecutor = provideHardwarePrinterExecutor(mainThreadProvider.get(),
      threadEnforcerProvider.get())

  companion object {
    @JvmStatic
    fun create(mainThreadProvider: Provider<MainThread>,
        threadEnforcerProvider: Provider<ThreadEnforcer>):
        RegisterPrintModule_Companion_ProvideHardwarePrinterExecutorFactory =
        RegisterPrintModule_Companion_ProvideHardwarePrinterExecutorFactory(mainThreadProvider,
        threadEnforcerProvider)

    // If the module returns null, checkNotNull throws with the given message, so the failure
    // surfaces here rather than at a later use.
    @JvmStatic
    fun provideHardwarePrinterExecutor(mainThread: MainThread, threadEnforcer: ThreadEnforcer):
        HardwarePrinterExecutor =
        Preconditions.checkNotNull(RegisterPrintModule.provideHardwarePrinterExecutor(mainThread,
        threadEnforcer), "Cannot return null from a non-@Nullable @Provides method")
  }
}
