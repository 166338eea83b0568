/*
 * Builds a BlockedPrinterLogRunner from the main thread, read from its provider on each get call.
 * The work is delegated to the Prod module's provider, which wraps the thread in a new
 * RealBlockedPrinterLogRunner.
 */
package com.squareup.print

import com.squareup.thread.executor.MainThread
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RegisterPrintModule_Prod_Companion_ProvideBlockedPrinterLogRunnerFactory(
  private val mainThreadProvider: Provider<MainThread>
) : Factory<BlockedPrinterLogRunner> {
  override fun `get`(): BlockedPrinterLogRunner =
      provideBlockedPrinterLogRunner(mainThreadProvider.get())

  companion object {
    @JvmStatic
    fun create(mainThreadProvider: Provider<MainThread>):
        RegisterPrintModule_Prod_Companion_ProvideBlockedPrinterLogRunnerFactory =
        RegisterPrintModule_Prod_Companion_ProvideBlockedPrinterLogRunnerFactory(mainThreadProvider)

    // checkNotNull throws with the message if the module returns null, so callers never receive a
    // null runner.
    @JvmStatic
    fun provideBlockedPrinterLogRunner(mainThread: MainThread): BlockedPrinterLogRunner =
        Preconditions.checkNotNull(RegisterPrintModule.Prod.provideBlockedPrinterLogRunner(mainThread),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
