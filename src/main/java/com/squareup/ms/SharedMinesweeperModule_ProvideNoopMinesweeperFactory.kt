/*
 * Exposes SharedMinesweeperModule.provideNoopMinesweeper as a dependency-free singleton Factory of
 * Minesweeper.
 */
package com.squareup.ms

import dagger.internal.Factory
import dagger.internal.Preconditions

object SharedMinesweeperModule_ProvideNoopMinesweeperFactory : Factory<Minesweeper> {
  override fun `get`(): Minesweeper = provideNoopMinesweeper()

  @JvmStatic
  public fun create(): SharedMinesweeperModule_ProvideNoopMinesweeperFactory =
      SharedMinesweeperModule_ProvideNoopMinesweeperFactory

  /**
   * A null result throws with the message below.
   */
  @JvmStatic
  public fun provideNoopMinesweeper(): Minesweeper =
      Preconditions.checkNotNull(SharedMinesweeperModule.provideNoopMinesweeper(),
          "Cannot return null from a non-@Nullable @Provides method")
}
