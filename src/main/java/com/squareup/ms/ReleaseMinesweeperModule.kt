/*
 * Dagger bindings for release builds: a Retrofit-backed MinesweeperService, one app-scoped
 * RealMsFactory built from the shared Ms pieces plus the @Noop fallback, and an unscoped
 * Minesweeper taken from that factory.
 */
package com.squareup.ms

import android.app.Application
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.executor.MainThread
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object ReleaseMinesweeperModule {

  @SingleIn(AppScope::class)
  @Provides
  fun provideMinesweeperService(@RetrofitAuthenticated serviceCreator: ServiceCreator): MinesweeperService =
    serviceCreator.create(MinesweeperService::class.java)

  @SingleIn(AppScope::class)
  @Provides
  fun getMsFactory(
    application: Application,
    executorService: MinesweeperExecutorService,
    dataListener: Minesweeper.DataListener,
    mainThread: MainThread,
    libraryLoader: LibraryLoader,
    minesweeperLogger: Minesweeper.MinesweeperLogger,
    ms: Ms,
    @Noop noopMinesweeper: Minesweeper
  ): MsFactory = RealMsFactory(
      application, dataListener, executorService, libraryLoader,
      mainThread, minesweeperLogger, ms, noopMinesweeper
  )

  /**
   * Unscoped, so each injection reads msFactory.minesweeper again instead of caching one
   * Minesweeper; only the factory itself is held per app.
   */
  @Provides
  fun getMinesweeper(msFactory: MsFactory): Minesweeper = msFactory.minesweeper
}
