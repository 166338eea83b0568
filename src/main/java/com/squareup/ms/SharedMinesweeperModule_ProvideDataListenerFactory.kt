/*
 * Exposes SharedMinesweeperModule.provideDataListener as a Dagger Factory. Each get call draws a
 * MinesweeperHelper from the provider and passes it to the static method, which null-checks the
 * module's result so a null listener fails at once.
 */
package com.squareup.ms

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SharedMinesweeperModule_ProvideDataListenerFactory(
  private val helper: Provider<MinesweeperHelper>,
) : Factory<Minesweeper.DataListener> {
  override fun `get`(): Minesweeper.DataListener =
      provideDataListener(helper.get())

  public companion object {
    @JvmStatic
    public fun create(helper: Provider<MinesweeperHelper>):
        SharedMinesweeperModule_ProvideDataListenerFactory =
        SharedMinesweeperModule_ProvideDataListenerFactory(helper)

    // This can be called without a factory instance when a helper is already at hand. A null
    // result throws with the message below.
    @JvmStatic
    public fun provideDataListener(helper: MinesweeperHelper): Minesweeper.DataListener =
        Preconditions.checkNotNull(SharedMinesweeperModule.provideDataListener(helper),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
