/*
 * Supplies the LegacyMainScheduler Scheduler: get calls provideLegacyMainScheduler, which reads
 * Rx2SchedulerModule and throws if the result is null.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler

internal object Rx2SchedulerModule_ProvideLegacyMainSchedulerFactory : Factory<Scheduler> {
  override fun `get`(): Scheduler = provideLegacyMainScheduler()

  /**
   * Holds no dependencies, so create returns this object.
   */
  @JvmStatic
  public fun create(): Rx2SchedulerModule_ProvideLegacyMainSchedulerFactory = this

  @JvmStatic
  public fun provideLegacyMainScheduler(): Scheduler =
      Preconditions.checkNotNull(Rx2SchedulerModule.provideLegacyMainScheduler(),
      "Cannot return null from a non-@Nullable @Provides method")
}
