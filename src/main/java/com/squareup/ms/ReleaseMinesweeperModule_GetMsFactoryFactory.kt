/*
 * Dagger factory for the MsFactory binding. It holds one Provider per dependency, and on get()
 * pulls each one in the module method's parameter order. It then calls
 * ReleaseMinesweeperModule.getMsFactory through the static helper, which throws if the module
 * returns null.
 */
package com.squareup.ms

import android.app.Application
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.thread.executor.MainThread
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReleaseMinesweeperModule_GetMsFactoryFactory(private val applicationProvider: Provider<Application>, private val executorServiceProvider: Provider<MinesweeperExecutorService>, private val dataListenerProvider: Provider<Minesweeper.DataListener>, private val mainThreadProvider: Provider<MainThread>, private val libraryLoaderProvider: Provider<LibraryLoader>, private val minesweeperLoggerProvider: Provider<Minesweeper.MinesweeperLogger>, private val msProvider: Provider<Ms>, private val noopMinesweeperProvider: Provider<Minesweeper>) : Factory<MsFactory> {
    /**
     * Each call pulls values from all eight providers and builds a new factory; this class does no
     * caching itself.
     */
    override fun get(): MsFactory = getMsFactory(applicationProvider.get(), executorServiceProvider.get(), dataListenerProvider.get(), mainThreadProvider.get(), libraryLoaderProvider.get(), minesweeperLoggerProvider.get(), msProvider.get(), noopMinesweeperProvider.get())

    companion object {
        // Arguments must follow the constructor order, with noopMinesweeperProvider last, where it
        // supplies the @Noop-qualified Minesweeper.
        @JvmStatic
        fun create(applicationProvider: Provider<Application>, executorServiceProvider: Provider<MinesweeperExecutorService>, dataListenerProvider: Provider<Minesweeper.DataListener>, mainThreadProvider: Provider<MainThread>, libraryLoaderProvider: Provider<LibraryLoader>, minesweeperLoggerProvider: Provider<Minesweeper.MinesweeperLogger>, msProvider: Provider<Ms>, noopMinesweeperProvider: Provider<Minesweeper>) = ReleaseMinesweeperModule_GetMsFactoryFactory(applicationProvider, executorServiceProvider, dataListenerProvider, mainThreadProvider, libraryLoaderProvider, minesweeperLoggerProvider, msProvider, noopMinesweeperProvider)

        // The helper takes executorService before dataListener, matching the module method, while
        // RealMsFactory receives dataListener first; the module method does that reordering.
        @JvmStatic
        fun getMsFactory(application: Application, executorService: MinesweeperExecutorService, dataListener: Minesweeper.DataListener, mainThread: MainThread, libraryLoader: LibraryLoader, minesweeperLogger: Minesweeper.MinesweeperLogger, ms: Ms, noopMinesweeper: Minesweeper): MsFactory = Preconditions.checkNotNull(ReleaseMinesweeperModule.getMsFactory(application, executorService, dataListener, mainThread, libraryLoader, minesweeperLogger, ms, noopMinesweeper), "Cannot return null from a non-@Nullable @Provides method")
    }
}
