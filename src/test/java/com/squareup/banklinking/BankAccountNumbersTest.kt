/*
 * Checks the bank-number validators. US routing numbers are judged by length and check digit, and
 * Canadian institution, transit and account numbers by digits and length. The test also checks the
 * error text that a routing-number field shows.
 */
package com.squareup.banklinking

import android.widget.EditText
import com.squareup.CountryCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BankAccountNumbersTest {
  @Test fun routingNumbersPassOnlyWithTheirCheckDigit() {
    assertTrue(RoutingNumberUtil.isRoutingTransitNumber("011000015"))
    assertTrue(RoutingNumberUtil.isRoutingTransitNumber("021000021"))
    // Differs from the valid number above only in its last digit, so the checksum alone rejects
    // it.
    assertFalse(RoutingNumberUtil.isRoutingTransitNumber("021000022"))
    // Eight and ten digits fail on length alone.
    assertFalse(RoutingNumberUtil.isRoutingTransitNumber("02100002"))
    assertFalse(RoutingNumberUtil.isRoutingTransitNumber("0210000211"))
    // For the US, the primary institution number is the routing number and passes or fails by the
    // same check.
    assertTrue(InstitutionNumberUtil.isPrimaryInstitutionNumber(CountryCode.US, "011000015"))
    assertFalse(InstitutionNumberUtil.isPrimaryInstitutionNumber(CountryCode.US, "011000016"))
  }

  @Test fun canadianNumbersAreCheckedByLengthPerInstitution() {
    assertTrue(InstitutionNumberUtil.isPrimaryInstitutionNumber(CountryCode.CA, "002"))
    // A non-digit fails even at the right length.
    assertFalse(InstitutionNumberUtil.isPrimaryInstitutionNumber(CountryCode.CA, "02a"))
    assertTrue(InstitutionNumberUtil.isSecondaryInstitutionNumber(CountryCode.CA, "12345"))
    assertTrue(InstitutionNumberUtil.isAccountNumber("002", "123456789012"))
    assertTrue(InstitutionNumberUtil.isAccountNumber("002", "1234567"))
    // The same seven digits pass for institution 002 but not for 016, so the allowed account
    // length depends on the institution.
    assertFalse(InstitutionNumberUtil.isAccountNumber("016", "1234567"))
  }

  @Test fun theRoutingFieldShowsAnErrorOnlyForAWrongNumber() {
    val field = EditText(RuntimeEnvironment.getApplication())
    RoutingNumberUtil.validateRoutingNumber("021000022", field)
    assertEquals("Enter a valid routing number.", field.error.toString())
    RoutingNumberUtil.validateRoutingNumber("021000021", field)
    assertNull(field.error)
    // An empty entry clears the error instead of flagging it.
    RoutingNumberUtil.validateRoutingNumber("", field)
    assertNull(field.error)
  }
}
