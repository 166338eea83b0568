/*
 * Supplies the Main Scheduler: get calls provideMainScheduler, which reads Rx2SchedulerModule and
 * throws if the result is null.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler

internal object Rx2SchedulerModule_ProvideMainSchedulerFactory : Factory<Scheduler> {
  override fun `get`(): Scheduler = provideMainScheduler()

  /**
   * Holds no dependencies, so create returns this object.
   */
  @JvmStatic
  public fun create(): Rx2SchedulerModule_ProvideMainSchedulerFactory = this

  @JvmStatic
  public fun provideMainScheduler(): Scheduler =
      Preconditions.checkNotNull(Rx2SchedulerModule.provideMainScheduler(),
      "Cannot return null from a non-@Nullable @Provides method")
}
