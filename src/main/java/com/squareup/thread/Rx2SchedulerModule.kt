/*
 * Binds each qualifier to an rx2 Scheduler: Computation, Main, Rpc and LegacyMainScheduler read
 * from Rx2Schedulers, and FileThread comes from the injected Rx2FileScheduler.
 */
package com.squareup.thread

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

/** Dagger 2 module providing rx2 [Scheduler]s for each threading concern. */
@Module
internal object Rx2SchedulerModule {
  @Provides
  @Computation
  fun provideComputationScheduler(): Scheduler = Rx2Schedulers.computation

  @Provides @Main
  fun provideMainScheduler(): Scheduler = Rx2Schedulers.main

  /**
   * Rpc work goes to the RxJava io scheduler.
   */
  @Provides @Rpc
  fun provideRpcScheduler(): Scheduler = Rx2Schedulers.io

  @Provides @LegacyMainScheduler
  fun provideLegacyMainScheduler(): Scheduler = Rx2Schedulers.legacyMainScheduler

  @Provides @FileThread
  fun provideFileThreadScheduler(scheduler: Rx2FileScheduler): Scheduler {
    return scheduler.file
  }
}
