/*
 * Checks three customer-profile renderers against fixed inputs: the card-on-file renderer with a
 * clock held at mid-June 2030, the notes renderer with every flag on, and the invoices renderer
 * with a whole-dollar formatter. Clock, settings and Features come from fake, a dynamic proxy that
 * answers each call by method name, so only the calls a renderer makes need sensible answers.
 */
package com.squareup.ui.crm.v2.profile

import com.squareup.card.ExpirationHelper
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.GetMetricsResponse.Metric
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.InstrumentsOnFile
import com.squareup.protos.client.rolodex.Note
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.util.Clock
import com.squareup.util.Res
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.protos.common.time.DateTime

/** The customer profile's sections: what each shows of the customer, by the profile's rules. */
@RunWith(RobolectricTestRunner::class)
class ProfileSectionsTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  /**
   * set changes only year, month and day, so the date is 15 June 2030 while the time of day is
   * whatever it is now; JUNE is the zero-based constant, not 6.
   */
  private val june2030 = Calendar.getInstance().apply { set(2030, Calendar.JUNE, 15) }.timeInMillis
  /**
   * getCurrentTimeMillis answers the fixed date and every other method answers 0L.
   */
  private val clock = fake<Clock> { name, _ -> if (name == "getCurrentTimeMillis") june2030 else 0L }
  private val cardOnFileOn = fake<CustomerManagementSettings> { name, _ -> name == "isCardOnFileEnabled" }

  @Test fun cardsOnFileShowExpiryAndUnlinkOnlyWhenWritable() {
    // May 2030 is before the clock's June 2030, so this card is expected to read "Expired" in red.
    val expired = card("1111", "05", "30")
    // December 2031 is still ahead, so this one reads "Expires 12/31" without red.
    val valid = card("2222", "12", "31")
    // The renderer keeps the instruments' order, so cards[0] is the expired card and cards[1] the
    // valid one.
    val contact = Contact.Builder().instruments_on_file(InstrumentsOnFile(listOf(expired, valid))).build()
    val renderer = CardOnFileViewDataRenderer(res, cardOnFileOn, ExpirationHelper(clock))

    val writable = renderer.viewData(contact, writeEnabled = true)
    assertTrue(writable.addCardEnabled)
    assertEquals("Expired", writable.cards[0].cardStatus)
    assertTrue(writable.cards[0].statusRed)
    assertEquals("Expires 12/31", writable.cards[1].cardStatus)
    assertFalse(writable.cards[1].statusRed)
    assertTrue(writable.cards[0].clickable)
    assertEquals(valid, writable.cards[1].onClickedEmittable)

    // With writeEnabled false, adding is off and no card row is clickable, whatever its expiry.
    val readOnly = renderer.viewData(contact, writeEnabled = false)
    assertFalse(readOnly.addCardEnabled)
    assertFalse(readOnly.cards.any { it.clickable })
  }

  @Test fun notesSectionShowsTheNewestTwoAndOffersAllWhenMore() {
    // occurred_at values 1000, 2000 and 3000 make note 3 the newest; newest-first with two kept
    // drops note 1, and showAllNotes is on because three notes exceed the two shown.
    val notes = (1L..3L).map { Note.Builder().body("note $it").occurred_at(DateTime(it * 1000)).build() }
    val notesOn = fake<Features> { _, _ -> true }

    val data = NotesSectionDataRenderer(notesOn).generateViewData(Contact.Builder().note(notes).build())

    assertEquals(listOf("note 3", "note 2"), data.notes.map { it.body })
    assertTrue(data.showAllNotes)
    assertTrue(data.canAddNote)
  }

  @Test fun invoicesSectionListsTheTotalsTheServerGives() {
    val dollars = object : Formatter<Money> {
      // Integer division drops the cents: 2500 gives "$25" and 10000 gives "$100".
      override fun format(value: Money?): CharSequence = "$" + (value!!.amount!! / 100)
    }
    // Outstanding comes before paid here, yet the rows come out paid first, so the renderer sets
    // the row order.
    val response = GetMetricsResponse(listOf(
        metric(MetricType.OUTSTANDING_MONEY, 2500),
        metric(MetricType.PAID_MONEY, 10000)
    ))

    // showMiniCard false leaves ctaButtonText null; true gives "View Invoices".
    val data = InvoicesSectionDataRenderer(res, dollars).generateViewData(response, showMiniCard = false)

    assertEquals(listOf("Paid" to "$100", "Outstanding" to "$25"), data.rows.map { it.title to it.info })
    assertNull(data.ctaButtonText)
    assertEquals("View Invoices",
        InvoicesSectionDataRenderer(res, dollars).generateViewData(response, true).ctaButtonText)
  }

  private fun card(lastFour: String, month: String, year: String) = InstrumentSummary.Builder()
      .brand(CardTender.Card.Brand.VISA)
      .last_four(lastFour)
      .expiry(CardData.KeyedCard.Expiry(month, year))
      .build()

  private fun metric(type: MetricType, cents: Long) = Metric(type,
      Metric.Value(Money(cents, CurrencyCode.USD), Metric.Value.ValueType.MONEY_VALUE))

  /**
   * Proxy needs T to be an interface; args is null for calls without arguments, so it becomes an
   * empty array before answer sees it.
   */
  private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
      answer(m.name, args ?: emptyArray())
    } as T
}
