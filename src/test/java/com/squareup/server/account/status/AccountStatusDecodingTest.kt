package com.squareup.server.account.status

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The account status decodes whole when the server sends an enum value this client doesn't know. */
class AccountStatusDecodingTest {
  @Test fun anUnknownEnumValueIsKeptAsAnUnknownFieldAndTheRestDecodes() {
    // tipping_enabled = true, order_ticket_naming_type = 99
    val preferences = Preferences.ADAPTER.decode(bytes(0x10, 0x01, 0xC8, 0x02, 0x63))
    assertEquals(true, preferences.tipping_enabled)
    assertNull(preferences.order_ticket_naming_type)
    assertEquals(3, preferences.unknownFields().size)

    // period = 3, unit = 99
    val period = CalendarPeriod.ADAPTER.decode(bytes(0x08, 0x03, 0x10, 0x63))
    assertEquals(3, period.period)
    assertNull(period.unit)
  }

  private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }
}
