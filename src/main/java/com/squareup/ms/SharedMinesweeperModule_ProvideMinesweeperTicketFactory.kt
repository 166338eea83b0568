/*
 * Builds a MinesweeperTicket from the Application and a Minesweeper provider through
 * SharedMinesweeperModule. The Application is resolved when get runs, but the Minesweeper provider
 * is passed on unresolved.
 */
package com.squareup.ms

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SharedMinesweeperModule_ProvideMinesweeperTicketFactory(
  private val application: Provider<Application>,
  private val minesweeper: Provider<Minesweeper>,
) : Factory<MinesweeperTicket> {
  /**
   * Only application.get() runs here. The Minesweeper provider itself goes to the module, so this
   * factory never builds a Minesweeper and the module decides when or whether to do so.
   */
  override fun `get`(): MinesweeperTicket =
      provideMinesweeperTicket(application.get(), minesweeper)

  public companion object {
    @JvmStatic
    public fun create(
      application: Provider<Application>,
      minesweeper: Provider<Minesweeper>,
    ): SharedMinesweeperModule_ProvideMinesweeperTicketFactory =
        SharedMinesweeperModule_ProvideMinesweeperTicketFactory(application, minesweeper)

    // The parameter is a Provider rather than a Minesweeper, so callers must pass the provider
    // too. The module's result is null-checked.
    @JvmStatic
    public fun provideMinesweeperTicket(
      application: Application,
      minesweeper: Provider<Minesweeper>,
    ): MinesweeperTicket =
        Preconditions.checkNotNull(
            SharedMinesweeperModule.provideMinesweeperTicket(application, minesweeper),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
