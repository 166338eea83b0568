/*
 * Supplies the Computation Scheduler: get calls provideComputationScheduler, which reads
 * Rx2SchedulerModule and throws if the result is null.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler

internal object Rx2SchedulerModule_ProvideComputationSchedulerFactory : Factory<Scheduler> {
  override fun `get`(): Scheduler = provideComputationScheduler()

  /**
   * create returns this object, as no dependencies are held.
   */
  @JvmStatic
  public fun create(): Rx2SchedulerModule_ProvideComputationSchedulerFactory = this

  @JvmStatic
  public fun provideComputationScheduler(): Scheduler =
      Preconditions.checkNotNull(Rx2SchedulerModule.provideComputationScheduler(),
      "Cannot return null from a non-@Nullable @Provides method")
}
