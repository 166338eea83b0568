package com.squareup.ui.crm.rows

import com.squareup.CountryCode
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.text.phone.number.RealPhoneNumberHelper
import com.squareup.util.Res
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A customer row shows the real email only to a seller allowed to read contact details; others
 * see the masked values, and a missing value falls back to its masked one.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerUnitRowTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  private val phones = RealPhoneNumberHelper(CountryCode.US)
  private val contact = Contact(
      profile = CustomerProfile(
          email_address = "ada@example.com",
          masked_email_address = "a**@example.com",
          masked_phone_number = "(***) ***-1234"
      )
  )

  @Test fun readerOfContactDetailsSeesTheRealEmail() {
    assertEquals(
        "ada@example.com · (***) ***-1234",
        CustomerUnitRow.getContactInfo(contact, res, phones, CountryCode.US, true)
    )
  }

  @Test fun otherSellersSeeOnlyMaskedValues() {
    assertEquals(
        "a**@example.com · (***) ***-1234",
        CustomerUnitRow.getContactInfo(contact, res, phones, CountryCode.US, false)
    )
  }

  @Test fun contactWithoutProfileShowsNothing() {
    assertEquals(null, CustomerUnitRow.getContactInfo(Contact(), res, phones, CountryCode.US, true))
  }
}
