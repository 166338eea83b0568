package com.squareup.text

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailsTest {
  @Test fun validPartialAndInvalidAddresses() {
    assertTrue(Emails.isValid("pat@example.co.uk"))
    assertFalse(Emails.isValid("pat@example"))
    assertFalse(Emails.isValid("pat smith@example.com"))
    assertFalse(Emails.isValid(null))
    // While typing, an address without its domain yet is fine; a second "@" or a space is not.
    assertTrue(Emails.isValidOrPartial("pat@"))
    assertFalse(Emails.isValidOrPartial("pat@ex@"))
    assertFalse(Emails.isValidOrPartial("pat smith"))
  }

  @Test fun usZipCodesHaveFiveOrNineDigits() {
    assertTrue(PostalCodes.isUsZipCode("94103"))
    assertTrue(PostalCodes.isUsZipCode("94103-1234"))
    assertFalse(PostalCodes.isUsZipCode("9410"))
    assertFalse(PostalCodes.isUsZipCode("K1A 0B1"))
  }
}
