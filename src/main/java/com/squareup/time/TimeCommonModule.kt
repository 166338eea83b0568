/*
 * Supplies TimeZone, Clock, Instant, LocalDate and ZonedDateTime for injection. The TimeZone comes
 * from CurrentTimeZone, and the other values are read from the Clock that CurrentTime provides.
 */
package com.squareup.time

import dagger.Module
import dagger.Provides
import java.util.TimeZone
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

@Module
public object TimeCommonModule {
  @Provides
  public fun provideTimeZone(currentTimeZone: CurrentTimeZone): TimeZone {
    // Converts through the zone ID string. java.util.TimeZone.getTimeZone falls back to GMT for an
    // ID it does not recognize.
    return TimeZone.getTimeZone(currentTimeZone.zoneId().id)
  }

  @Provides
  public fun provideClock(currentTime: CurrentTime): Clock {
    return currentTime.clock()
  }

  @Provides
  public fun provideInstant(clock: Clock): Instant {
    return clock.instant()
  }

  @Provides
  public fun provideLocalDate(clock: Clock): LocalDate {
    return LocalDate.now(clock)
  }

  @Provides
  public fun provideZonedDateTime(clock: Clock): ZonedDateTime {
    return ZonedDateTime.now(clock)
  }
}
