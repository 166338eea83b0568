/*
 * Checks that Base64.DEFAULT wraps encoded text into lines, that decoding skips the breaks, and
 * that text with a character outside the alphabet is rejected.
 */
package com.squareup.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class Base64Test {
  @Test fun defaultWrapsLinesAndDecodingSkipsThem() {
    val bytes = ByteArray(60) { it.toByte() }
    val wrapped = Base64.encodeToString(bytes, Base64.DEFAULT)
    // 60 bytes encode to 60 / 3 × 4 = 80 characters, which DEFAULT splits into a 76-character line
    // and a 4-character one.
    assertEquals(listOf(76, 4), wrapped.trimEnd('\n').split('\n').map { it.length })
    assertEquals(wrapped.replace("\n", ""), Base64.encodeToString(bytes, Base64.NO_WRAP))
    assertArrayEquals(bytes, Base64.decode(wrapped, Base64.DEFAULT))
  }

  @Test(expected = IllegalArgumentException::class)
  fun decodeRejectsNonBase64() {
    Base64.decode("no*base64", Base64.NO_WRAP)
  }
}
