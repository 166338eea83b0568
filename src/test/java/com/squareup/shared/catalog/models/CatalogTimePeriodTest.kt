/*
 * Checks how CatalogTimePeriod reads a start time, an iCalendar recurrence rule and an ISO-8601
 * duration. activeAt holds only for a moment inside one of the occurrences, judged in the time
 * zone passed in, and endsAt gives the end of the last occurrence, or null when the rule never
 * ends. The at() helper parses wall-clock text in New York time so every expected instant matches
 * the zone given to the period.
 */
package com.squareup.shared.catalog.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CatalogTimePeriodTest {
  private val newYork = TimeZone.getTimeZone("America/New_York")

  /** Mornings from 9 to 11 on Mondays and Wednesdays, from Monday 1 January 2024 on. */
  private val mondayAndWednesdayMornings = CatalogTimePeriod.Builder()
      .setStartsAt("20240101T090000")
      .setRRule("FREQ=WEEKLY;BYDAY=MO,WE")
      .setDuration("PT2H")
      .build()

  /**
   * 2024-01-03 is a Wednesday, so 10:30 falls in its 9–11 window; 11:00 is the end and is
   * excluded; 2024-01-02 is a Tuesday; 2023-12-27 is a Wednesday before the start. 2024-03-11 is a
   * Monday after the daylight-saving change, and 09:00 still matches, so occurrences keep local
   * wall-clock time.
   */
  @Test fun weeklyPeriodIsActiveOnlyWithinItsOccurrences() {
    assertTrue(mondayAndWednesdayMornings.activeAt(at("2024-01-03 10:30"), newYork))
    assertTrue(mondayAndWednesdayMornings.activeAt(at("2024-03-11 09:00"), newYork))
    assertFalse(mondayAndWednesdayMornings.activeAt(at("2024-01-03 11:00"), newYork))
    assertFalse(mondayAndWednesdayMornings.activeAt(at("2024-01-02 10:00"), newYork))
    assertFalse(mondayAndWednesdayMornings.activeAt(at("2023-12-27 10:00"), newYork))
    // The rule has neither COUNT nor UNTIL, so there is no last occurrence.
    assertNull(mondayAndWednesdayMornings.endsAt(newYork))
  }

  /**
   * BYDAY=-1FR picks the last Friday of each month and COUNT=3 keeps three: 26 January, 23
   * February and 29 March 2024. 16 February is a Friday but not the last one, and 26 April would
   * be the fourth occurrence, so it is inactive; the end is 17:00 on 29 March plus one hour.
   */
  @Test fun countedMonthlyPeriodEndsAfterItsLastOccurrence() {
    val lastFridays = CatalogTimePeriod.Builder()
        .setStartsAt("20240126T170000")
        .setRRule("FREQ=MONTHLY;BYDAY=-1FR;COUNT=3")
        .setDuration("PT1H")
        .build()

    assertTrue(lastFridays.activeAt(at("2024-02-23 17:30"), newYork))
    assertFalse(lastFridays.activeAt(at("2024-02-16 17:30"), newYork))
    assertEquals(at("2024-03-29 18:00"), lastFridays.endsAt(newYork))
    assertFalse(lastFridays.activeAt(at("2024-04-26 17:30"), newYork))
  }

  /**
   * SimpleDateFormat is built on each call because it holds mutable state; the !! fails the test
   * if the text does not parse.
   */
  private fun at(text: String): Date =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = newYork }.parse(text)!!
}
