/*
 * Exposes SharedMinesweeperModule.provideMinesweeperExecutorService as a Factory with no inputs.
 * That is why it is a single object rather than a class.
 */
package com.squareup.ms

import dagger.internal.Factory
import dagger.internal.Preconditions

object SharedMinesweeperModule_ProvideMinesweeperExecutorServiceFactory :
    Factory<MinesweeperExecutorService> {
  override fun `get`(): MinesweeperExecutorService =
      provideMinesweeperExecutorService()

  /**
   * Returns the singleton itself, so every caller shares one factory.
   */
  @JvmStatic
  public fun create(): SharedMinesweeperModule_ProvideMinesweeperExecutorServiceFactory =
      SharedMinesweeperModule_ProvideMinesweeperExecutorServiceFactory

  /**
   * Each call asks the module again and null-checks the result, so any reuse of one executor
   * depends on the module.
   */
  @JvmStatic
  public fun provideMinesweeperExecutorService(): MinesweeperExecutorService =
      Preconditions.checkNotNull(SharedMinesweeperModule.provideMinesweeperExecutorService(),
          "Cannot return null from a non-@Nullable @Provides method")
}
