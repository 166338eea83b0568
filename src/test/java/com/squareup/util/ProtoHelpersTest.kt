/*
 * Checks that a list of proto messages survives encodeOrNull and decodeAsList, and how
 * YearMonthDay values subtract and compare.
 */
package com.squareup.util

import com.squareup.protos.common.CurrencyCode.JPY
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import shadow.com.squareup.protos.common.time.YearMonthDay

class ProtoHelpersTest {
  @Test fun messageListsRoundTripInOrder() {
    // Mixes currencies with zero and negative amounts so that each field is shown to survive the
    // round trip.
    val moneys = listOf(Money(150L, USD), Money(0L, JPY), Money(-5L, USD))

    assertEquals(moneys, Money.ADAPTER.decodeAsList(moneys.encodeOrNull()))
    // An empty list comes back as an empty list, while null input decodes to null.
    assertEquals(emptyList<Money>(), Money.ADAPTER.decodeAsList((emptyList<Money>()).encodeOrNull()))
    assertNull(Money.ADAPTER.decodeAsList(null))
  }

  @Test fun yearMonthDaysCountWholeDaysAndOrder() {
    val endOfFebruary = YearMonthDay(2024, 2, 28)
    val april = YearMonthDay(2024, 4, 1)

    // A leap day lies between; the count is in whole days whatever the device's time zone.
    assertEquals(33L, april - endOfFebruary)
    assertTrue(april.isAfter(endOfFebruary))
    // isBeforeOrEqual holds for an equal date.
    assertTrue(endOfFebruary.isBeforeOrEqual(YearMonthDay(2024, 2, 28)))
  }
}
