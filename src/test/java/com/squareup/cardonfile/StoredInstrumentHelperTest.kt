/*
 * Builds a contact with one Visa on file and checks how StoredInstrumentHelper converts it. It
 * covers a list of instruments given in advance, null and empty inputs, and a summary that
 * round-trips and is redacted through its Wire adapter.
 */
package com.squareup.cardonfile

import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.InstrumentsOnFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** A contact's cards on file, as the instruments a bill can charge. */
class StoredInstrumentHelperTest {
  private val visa = InstrumentSummary(
      instrument_token = "ccof:1", brand = CardTender.Card.Brand.VISA, last_four = "1111",
      cardholder_name = "Ada Lovelace", expiry = CardData.KeyedCard.Expiry("12", "30")
  )
  private val contact = Contact.Builder().contact_token("C1")
      .instruments_on_file(InstrumentsOnFile(instrument = listOf(visa))).build()

  @Test fun contactsCardsBecomeInstrumentsUnlessSomeAreGiven() {
    // With no instruments given, the contact's cards are converted; !! and single fail unless
    // exactly one comes back.
    val instrument = StoredInstrumentHelper.getInstrumentFromContactUnlessNull(contact, null)!!.single()
    assertEquals("ccof:1", instrument.instrument_token)
    // Brand and expiry move into the display details of the converted instrument.
    assertEquals(CardTender.Card.Brand.VISA, instrument.display_details.brand)
    assertEquals(CardData.KeyedCard.Expiry("12", "30"), instrument.display_details.expiry)

    val given = listOf(InstrumentDetails.Builder().instrument_token("ccof:given").build())
    // A non-null given list is returned as the same instance, and the contact's cards are ignored.
    assertSame(given, StoredInstrumentHelper.getInstrumentFromContactUnlessNull(contact, given))
    // An empty instruments-on-file yields an empty list, while a contact with no
    // instruments-on-file set, or no contact at all, yields null.
    assertEquals(emptyList<InstrumentDetails>(),
        StoredInstrumentHelper.getInstrumentFromContactUnlessNull(Contact.Builder().instruments_on_file(InstrumentsOnFile()).build(), null))
    assertNull(StoredInstrumentHelper.getInstrumentFromContactUnlessNull(Contact.Builder().build(), null))
    assertNull(StoredInstrumentHelper.getInstrumentFromContactUnlessNull(null, null))
  }

  @Test fun aCardOnFileKeepsItsDetailsOnTheWireAndHidesItsHoldersOnes() {
    // Encoding and then decoding must give back an equal summary, so no field is lost on the wire.
    assertEquals(visa, InstrumentSummary.ADAPTER.decode(visa.encode()))
    // Wire's redact returns a copy with the fields marked redacted in the proto cleared, here the
    // holder's name and the expiry.
    val redacted = InstrumentSummary.ADAPTER.redact(visa)
    assertEquals("1111", redacted.last_four)
    assertNull(redacted.cardholder_name)
    assertNull(redacted.expiry)
  }
}
