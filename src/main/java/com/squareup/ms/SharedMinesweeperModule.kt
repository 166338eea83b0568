/*
 * Dagger bindings shared across builds. MinesweeperHelper backs both the data listener and the
 * logger. One single-thread executor named Sq-ms_runner is shared by Ms and the factory, and the
 * ticket store reads Minesweeper lazily through a Provider.
 */
package com.squareup.ms

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.squareup.crashnado.Crashnado
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import javax.inject.Provider
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object SharedMinesweeperModule {

  @Provides
  fun provideDataListener(minesweeperHelper: MinesweeperHelper): Minesweeper.DataListener =
    minesweeperHelper

  @Provides
  fun provideMinesweeperLogger(minesweeperHelper: MinesweeperHelper): Minesweeper.MinesweeperLogger =
    minesweeperHelper

  @SingleIn(AppScope::class)
  @Provides
  fun provideMinesweeperExecutorService(): MinesweeperExecutorService =
    MinesweeperExecutorService(
        Executors.newSingleThreadExecutor { Thread(it, "Sq-ms_runner") }
    )

  @SingleIn(AppScope::class)
  @Provides
  fun provideMs(
    executorService: MinesweeperExecutorService,
    crashnado: Crashnado,
    minesweeperLogger: Minesweeper.MinesweeperLogger
  ): Ms = Ms(
      crashnado, executorService, Handler(Looper.getMainLooper()),
      minesweeperLogger, Ms.MsNativeMethodDelegate()
  )

  @SingleIn(AppScope::class)
  @Provides
  fun provideMinesweeperTicket(
    context: Application,
    minesweeperProvider: Provider<Minesweeper>
  ): MinesweeperTicket =
    RealMinesweeperTicket(context.filesDir, minesweeperProvider)

  @Provides
  @Noop
  fun provideNoopMinesweeper(): Minesweeper = NoopMinesweeper
}
