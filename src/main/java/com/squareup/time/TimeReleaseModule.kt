/*
 * Binds each time interface to its Real implementation and includes TimeCommonModule, so that
 * module's providers, such as the ZonedDateTime one, join the same graph. The @Binds methods only
 * alias types and run no code.
 */
package com.squareup.time

import dagger.Binds

@dagger.Module(includes = [TimeCommonModule::class])
abstract class TimeReleaseModule {
  @Binds abstract fun bindCurrentTime(realCurrentTime: RealCurrentTime): CurrentTime

  @Binds abstract fun bindCurrentTimeZone(realCurrentTimeZone: RealCurrentTimeZone): CurrentTimeZone

  @Binds
  abstract fun bindCurrent24HourClockMode(
      realCurrent24HourClockMode: RealCurrent24HourClockMode
  ): Current24HourClockMode

  @Binds abstract fun bindTimeZoneFormatter(
      timeZoneFormatter: RealTimeZoneFormatter
  ): TimeZoneFormatter

  @Binds abstract fun bindTimeZoneSetter(timeZoneSetter: RealTimeZoneSetter): TimeZoneSetter
}
