/*
 * Supplies a ZonedDateTime to the dependency graph by taking a Clock from its provider and passing
 * it to TimeCommonModule.provideZonedDateTime. The static helper makes a null result fail through
 * Preconditions with the given message.
 */
package com.squareup.time

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

class TimeCommonModule_ProvideZonedDateTimeFactory(
    private val clockProvider: Provider<Clock>,
) : Factory<@JvmSuppressWildcards ZonedDateTime> {
  /**
   * A Clock is fetched on every call and nothing is cached here.
   */
  override fun get(): ZonedDateTime = provideZonedDateTime(clockProvider.get())

  companion object {
    @JvmStatic
    fun create(
      clockProvider: Provider<Clock>,
    ): TimeCommonModule_ProvideZonedDateTimeFactory =
        TimeCommonModule_ProvideZonedDateTimeFactory(clockProvider)

    @JvmStatic
    fun provideZonedDateTime(clock: Clock): ZonedDateTime =
        Preconditions.checkNotNull(
            TimeCommonModule.provideZonedDateTime(clock),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
