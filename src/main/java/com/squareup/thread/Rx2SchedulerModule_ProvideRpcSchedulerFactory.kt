/*
 * Supplies the Rpc Scheduler: get calls provideRpcScheduler, which reads Rx2SchedulerModule and
 * throws if the result is null.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler

internal object Rx2SchedulerModule_ProvideRpcSchedulerFactory : Factory<Scheduler> {
  override fun `get`(): Scheduler = provideRpcScheduler()

  /**
   * Holds no dependencies, so create returns this object.
   */
  @JvmStatic
  public fun create(): Rx2SchedulerModule_ProvideRpcSchedulerFactory = this

  @JvmStatic
  public fun provideRpcScheduler(): Scheduler =
      Preconditions.checkNotNull(Rx2SchedulerModule.provideRpcScheduler(),
      "Cannot return null from a non-@Nullable @Provides method")
}
