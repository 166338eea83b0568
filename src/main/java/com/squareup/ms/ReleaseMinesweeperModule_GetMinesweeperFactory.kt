/*
 * Dagger factory that resolves MsFactory from its provider on every get(), delegates to
 * ReleaseMinesweeperModule.getMinesweeper, and throws if that returns null.
 */
package com.squareup.ms

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReleaseMinesweeperModule_GetMinesweeperFactory(private val msFactoryProvider: Provider<MsFactory>) : Factory<Minesweeper> {
    override fun get() = getMinesweeper(msFactoryProvider.get())

    companion object {
        @JvmStatic
        fun create(msFactoryProvider: Provider<MsFactory>) = ReleaseMinesweeperModule_GetMinesweeperFactory(msFactoryProvider)

        @JvmStatic
        fun getMinesweeper(msFactory: MsFactory): Minesweeper = Preconditions.checkNotNull(ReleaseMinesweeperModule.getMinesweeper(msFactory), "Cannot return null from a non-@Nullable @Provides method")
    }
}
