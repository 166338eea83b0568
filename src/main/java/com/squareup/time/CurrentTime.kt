/*
 * Supplies the current moment as an Instant, local date, local time, local date-time or zoned
 * date-time, each read from the Clock that clock() returns, so an implementer only has to supply
 * that clock.
 */
package com.squareup.time

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

public interface CurrentTime {
  public fun clock(): Clock
  public fun instant(): Instant = clock().instant()
  public fun localDate(): LocalDate = LocalDate.now(clock())
  public fun localTime(): LocalTime = LocalTime.now(clock())
  public fun localDateTime(): LocalDateTime = LocalDateTime.now(clock())
  public fun zonedDateTime(): ZonedDateTime = ZonedDateTime.now(clock())
}
