/*
 * Exposes SharedMinesweeperModule.provideMinesweeperLogger as a Dagger Factory of
 * Minesweeper.MinesweeperLogger. get resolves the helper provider and delegates to the static
 * method, which rejects a null logger.
 */
package com.squareup.ms

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SharedMinesweeperModule_ProvideMinesweeperLoggerFactory(
  private val helper: Provider<MinesweeperHelper>,
) : Factory<Minesweeper.MinesweeperLogger> {
  /**
   * The helper is fetched from its provider on every call. Whether calls share one helper depends
   * on how that provider is scoped.
   */
  override fun `get`(): Minesweeper.MinesweeperLogger =
      provideMinesweeperLogger(helper.get())

  public companion object {
    @JvmStatic
    public fun create(helper: Provider<MinesweeperHelper>):
        SharedMinesweeperModule_ProvideMinesweeperLoggerFactory =
        SharedMinesweeperModule_ProvideMinesweeperLoggerFactory(helper)

    // A null result throws with the message below.
    @JvmStatic
    public fun provideMinesweeperLogger(helper: MinesweeperHelper):
        Minesweeper.MinesweeperLogger =
        Preconditions.checkNotNull(SharedMinesweeperModule.provideMinesweeperLogger(helper),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
