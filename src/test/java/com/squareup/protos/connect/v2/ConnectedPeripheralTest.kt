package com.squareup.protos.connect.v2

import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConnectedPeripheralTest {
  @Test fun decodingKeepsUnknownConnectionTypesAndFieldsForReencoding() {
    // unique_identifier "r1", connection_type 9 (no such constant), an unknown tag 7 = 1, model_name "m".
    val bytes = "0a027231180938012a016d".decodeHex()

    val peripheral = ConnectedPeripheral.ADAPTER.decode(bytes)

    assertEquals("r1", peripheral.unique_identifier)
    assertNull(peripheral.connection_type)
    assertEquals("m", peripheral.model_name)
    assertEquals("18093801".decodeHex(), peripheral.unknownFields)
    // Known fields come first on re-encoding, the kept ones after them.
    assertEquals("0a0272312a016d18093801".decodeHex(), ConnectedPeripheral.ADAPTER.encode(peripheral).toByteString())
    assertEquals(peripheral, ConnectedPeripheral.ADAPTER.decode(ConnectedPeripheral.ADAPTER.encode(peripheral)))
  }
}
