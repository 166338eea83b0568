/*
 * Tests chip-card tenders from start to finish. Each tender is built from the test factory with an
 * amount, an optional tip and the reader's encrypted data, and then gets an authorization response
 * whose total decides between a full and a partial approval. The helpers must run in order: dipped
 * builds the tender, then approve hands onAuthorized a Tender proto holding that tender's own
 * idPair and the approved total_money. The assertions then read amount, total,
 * originalAmountInPartialAuth and the history proto.
 */
package com.squareup.payment.tender

import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.money.MoneyBuilder
import com.squareup.payment.CardConverter
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.util.Res
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.Card

/** Card tenders: what they pay, with their tips, once the server authorizes all or part of it. */
@RunWith(RobolectricTestRunner::class)
class CardTendersTest {
  private val factory = testTenderFactory(
      Res.RealRes(RuntimeEnvironment.getApplication().resources), USD,
      object : CardConverter {
        // Any call to getCardData fails the test, so a passing test shows that chip tenders build
        // their card data without this converter.
        override fun getCardData(card: Card) = error("a chip card carries the reader's data")
      }
  )

  private fun usd(cents: Long): Money = MoneyBuilder.of(cents, USD)

  private fun dipped(amount: Long, tip: Long? = null): SmartCardTender =
    factory.createSmartCard().apply {
      setAmount(usd(amount))
      if (tip != null) setTip(usd(tip), null)
      setAuthData("encrypted chip data".encodeUtf8())
    }.build()

  /**
   * The response carries the tender's own idPair, and the only amount it fills in is total_money.
   */
  private fun SmartCardTender.approve(total: Long) = onAuthorized(
      Tender.Builder()
          .tender_id_pair(idPair)
          .amounts(Tender.Amounts.Builder().total_money(usd(total)).build())
          .build()
  )

  @Test fun `a full approval pays the amount asked, the tip on top`() {
    val tender = dipped(amount = 1000, tip = 200)
    // A total of 1200 is the amount of 1000 plus the tip of 200, so the whole request is approved
    // and the amount stays at 1000.
    tender.approve(total = 1200)

    assertTrue(tender.isAuthorized)
    assertFalse(tender.isPartiallyAuthorized)
    assertEquals(usd(1000), tender.amount)
    assertEquals(usd(1200), tender.total)
  }

  @Test fun `a partial approval pays only what the server approved`() {
    val tender = dipped(amount = 1000)
    // Only 600 of the 1000 asked is approved, so the amount drops to 600 and the 1000 is kept as
    // the original amount.
    tender.approve(total = 600)

    assertTrue(tender.isPartiallyAuthorized)
    assertEquals(usd(600), tender.amount)
    assertEquals(usd(1000), tender.originalAmountInPartialAuth)
    assertEquals(usd(600), tender.requireTenderForHistory().amounts.total_money)
  }

  @Test(expected = IllegalStateException::class)
  fun `a fully approved tender has no original amount of a partial one`() {
    dipped(amount = 1000).apply { approve(total = 1000) }.originalAmountInPartialAuth
  }

  @Test fun `a chip card is sent as its reader's encrypted data, and needs it`() {
    val builder = factory.createSmartCard().apply { setAmount(usd(500)) }
    assertFalse(builder.hasAuthData())
    // Building without auth data throws IllegalStateException, and runCatching keeps the builder
    // in use for the steps below.
    runCatching { builder.build() }.also { assertTrue(it.exceptionOrNull() is IllegalStateException) }

    builder.setCardReaderInfo(
        CardReaderInfo(CardReaderId(1), CardReaderInfo.ConnectionType.BLE, null, null)
            .apply { readerType = CardData.ReaderType.R12 }
    )
    builder.setAuthData("encrypted chip data".encodeUtf8())
    val cardData = builder.build().paymentInstrument.card_data

    assertEquals(CardData.ReaderType.R12, cardData.reader_type)
    assertEquals("encrypted chip data".encodeUtf8(), cardData.r12_card.encrypted_reader_data)
  }
}
