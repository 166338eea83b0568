/*
 * Provides a java.util.TimeZone on demand by taking a CurrentTimeZone from its provider and
 * passing it to TimeCommonModule.provideTimeZone.
 */
package com.squareup.time

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.TimeZone
import javax.inject.Provider

public class TimeCommonModule_ProvideTimeZoneFactory(
  private val currentTimeZoneProvider: Provider<CurrentTimeZone>
) : Factory<TimeZone> {
  /**
   * The zone is read again on each get call, so a change to the system default shows up in later
   * calls.
   */
  override fun get(): TimeZone = provideTimeZone(currentTimeZoneProvider.get())

  public companion object {
    @JvmStatic
    public fun create(currentTimeZoneProvider: Provider<CurrentTimeZone>):
        TimeCommonModule_ProvideTimeZoneFactory = TimeCommonModule_ProvideTimeZoneFactory(currentTimeZoneProvider)

    @JvmStatic
    public fun provideTimeZone(currentTimeZone: CurrentTimeZone): TimeZone = Preconditions.checkNotNull(
        TimeCommonModule.provideTimeZone(currentTimeZone),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
