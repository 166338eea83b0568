/*
 * Provides a Clock on demand by taking a CurrentTime from its provider and passing it to
 * TimeCommonModule.provideClock.
 */
package com.squareup.time

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import org.threeten.bp.Clock

public class TimeCommonModule_ProvideClockFactory(
  private val currentTimeProvider: Provider<CurrentTime>
) : Factory<Clock> {
  /**
   * The provider is asked again on each get call.
   */
  override fun get(): Clock = provideClock(currentTimeProvider.get())

  public companion object {
    @JvmStatic
    public fun create(currentTimeProvider: Provider<CurrentTime>):
        TimeCommonModule_ProvideClockFactory = TimeCommonModule_ProvideClockFactory(currentTimeProvider)

    @JvmStatic
    public fun provideClock(currentTime: CurrentTime): Clock = Preconditions.checkNotNull(
        TimeCommonModule.provideClock(currentTime),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
