/*
 * Supplies the FileThread Scheduler: get takes an Rx2FileScheduler from the provider and passes it
 * to provideFileThreadScheduler, which returns its file scheduler via Rx2SchedulerModule.
 */
package com.squareup.thread

import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler
import javax.inject.Provider

internal class Rx2SchedulerModule_ProvideFileThreadSchedulerFactory(
  private val param0: Provider<Rx2FileScheduler>
) : Factory<Scheduler> {
  override fun `get`(): Scheduler = provideFileThreadScheduler(param0.get())

  public companion object {
    // create stores the provider without calling it.
    @JvmStatic
    public fun create(param0: Provider<Rx2FileScheduler>):
        Rx2SchedulerModule_ProvideFileThreadSchedulerFactory =
        Rx2SchedulerModule_ProvideFileThreadSchedulerFactory(param0)

    // checkNotNull throws with the message if the module returns null.
    @JvmStatic
    public fun provideFileThreadScheduler(param0: Rx2FileScheduler): Scheduler =
        Preconditions.checkNotNull(Rx2SchedulerModule.provideFileThreadScheduler(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
