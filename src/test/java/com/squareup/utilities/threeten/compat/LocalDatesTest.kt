/*
 * Checks that asIso8601 writes the start of a date in a given zone as a UTC instant.
 */
package com.squareup.utilities.threeten.compat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class LocalDatesTest {
  @Test fun aDayStartsAtMidnightInTheGivenZoneWrittenInUtc() {
    val date = LocalDate.of(2024, 3, 1)

    // Los Angeles is at -08:00 on March 1, so local midnight is 08:00 UTC.
    assertEquals("2024-03-01T08:00:00Z", date.asIso8601(ZoneId.of("America/Los_Angeles")))
  }
}
