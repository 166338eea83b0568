/*
 * Builds Ms from an executor service, a Crashnado and a logger, each from its own provider. The
 * result is null-checked through the static provideMs.
 */
package com.squareup.ms

import com.squareup.crashnado.Crashnado
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SharedMinesweeperModule_ProvideMsFactory(
  private val executorService: Provider<MinesweeperExecutorService>,
  private val crashnado: Provider<Crashnado>,
  private val minesweeperLogger: Provider<Minesweeper.MinesweeperLogger>,
) : Factory<Ms> {
  /**
   * The three providers are resolved left to right, executorService, then crashnado, then
   * minesweeperLogger, on every call. Each get therefore asks the module for an Ms again.
   */
  override fun `get`(): Ms = provideMs(executorService.get(), crashnado.get(), minesweeperLogger.get())

  public companion object {
    @JvmStatic
    public fun create(
      executorService: Provider<MinesweeperExecutorService>,
      crashnado: Provider<Crashnado>,
      minesweeperLogger: Provider<Minesweeper.MinesweeperLogger>,
    ): SharedMinesweeperModule_ProvideMsFactory =
        SharedMinesweeperModule_ProvideMsFactory(executorService, crashnado, minesweeperLogger)

    // This accepts already-resolved dependencies and delegates to the module. A null Ms throws
    // with the message below.
    @JvmStatic
    public fun provideMs(
      executorService: MinesweeperExecutorService,
      crashnado: Crashnado,
      minesweeperLogger: Minesweeper.MinesweeperLogger,
    ): Ms = Preconditions.checkNotNull(
        SharedMinesweeperModule.provideMs(executorService, crashnado, minesweeperLogger),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
