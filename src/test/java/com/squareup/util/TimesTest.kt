/*
 * Checks how Times parses and formats ISO 8601, its three ways of failing on bad text, how it
 * builds calendar dates, and how it finds relative dates by local calendar day. The default time
 * zone is pinned to America/Los_Angeles for each test.
 */
package com.squareup.util

import java.text.ParseException
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class TimesTest {
  private lateinit var savedZone: TimeZone

  /**
   * Formatting and day boundaries follow the default zone, so each test pins it, and restoreZone
   * puts the machine's zone back so other tests are unaffected.
   */
  @Before fun setZone() {
    savedZone = TimeZone.getDefault()
    TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
  }

  @After fun restoreZone() {
    TimeZone.setDefault(savedZone)
  }

  @Test fun iso8601RoundTripsWithTheLocalOffset() {
    val date = Times.parseIso8601Date("2024-03-01T21:45:30Z")
    // On March 1 Los Angeles is at -08:00, so 21:45:30Z is written as 13:45:30 with that offset.
    assertEquals("2024-03-01T13:45:30-08:00", Times.asIso8601(date))
    assertEquals(date, Times.parseIso8601Date("2024-03-01T13:45:30-08:00"))
    // Fractional seconds are kept: .250 leaves 250 ms.
    assertEquals(250, Times.parseIso8601Date("2024-03-01T21:45:30.250Z").time % 1000)
  }

  @Test fun badIso8601FailsEachWayCallersExpect() {
    // tryParseIso8601Date answers null for bad or null text, where the two calls below throw
    // instead.
    assertNull(Times.tryParseIso8601Date("yesterday"))
    assertNull(Times.tryParseIso8601Date(null))
    try {
      // A date without a time part is not accepted.
      Times.parseIso8601Date("2024-03-01")
      throw AssertionError("Expected ParseException")
    } catch (expected: ParseException) {
    }
    try {
      // Month 13 is rejected.
      Times.requireIso8601Date("2024-13-01T00:00:00Z")
      throw AssertionError("Expected IllegalArgumentException")
    } catch (expected: IllegalArgumentException) {
    }
  }

  @Test(expected = IllegalArgumentException::class)
  fun asDateRejectsDaysThatDoNotExist() {
    // Months count from zero as in Calendar, so 1 is February, and 2023 has no February 29.
    Times.asDate(2023, 1, 29)
  }

  @Test fun relativeDatesFollowLocalCalendarDays() {
    // now is 00:30 on March 2, local time.
    val now = Times.parseIso8601Date("2024-03-02T00:30:00-08:00").time
    assertEquals(Times.RelativeDate.TODAY, Times.getRelativeDate(Date(now - 20 * 60_000), now))
    // An hour back is 23:30 on March 1, so the result is YESTERDAY although less than a day has
    // passed; 25 hours back is February 29, two calendar days away, so the result is OTHER.
    assertEquals(Times.RelativeDate.YESTERDAY, Times.getRelativeDate(Date(now - 60 * 60_000), now))
    assertEquals(Times.RelativeDate.OTHER, Times.getRelativeDate(Date(now - 25 * 3_600_000L), now))
    assertTrue(Times.onDifferentDay(Date(now), Date(now - 60 * 60_000)))
    // An hour later is 01:30 on the same day.
    assertFalse(Times.onDifferentDay(Date(now), Date(now + 60 * 60_000)))
  }
}
