/*
 * Builds one RefundRequest whose card data holds both a keyed card and an R12 reader card, then
 * checks it against its ADAPTER in two ways. An encode then decode gives back an equal message.
 * Redact blanks the keyed card's number, CVV, expiry and postal code, and leaves the reader type,
 * the R12 card and the refund as they were.
 */
package com.squareup.protos.client.bills

import com.squareup.protos.client.IdPair
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RefundRequestTest {
  private val keyedCard = CardData.KeyedCard.Builder()
    .card_number("4111111111111111")
    .expiry(CardData.KeyedCard.Expiry.Builder().month("12").year("30").build())
    .cvv("123")
    .postal_code("94103")
    .build()

  /**
   * Both tests share this request. The keyed card and the R12 card sit in the same CardData, so
   * the redaction test can show that one is cleared and the other kept.
   */
  private val request = RefundRequest.Builder()
    .refund(
      Refund.Builder()
        .refund_id_pair(IdPair(null, "refund-1"))
        .state(Refund.State.NEW)
        .reason_option(Refund.ReasonOption.OTHER_REASON)
        .reason("Damaged")
        .write_only_amount(Money(250L, CurrencyCode.USD))
        .build()
    )
    .presented_card_details(
      RefundRequest.PresentedCardDetails.Builder()
        .card_data(
          CardData.Builder()
            .reader_type(CardData.ReaderType.R12)
            .keyed_card(keyedCard)
            .r12_card(CardData.R12Card(null, "reader-bytes".encodeUtf8()))
            .build()
        )
        .entry_method(CardTender.Card.EntryMethod.KEYED)
        .is_refund_destination(true)
        .build()
    )
    .build()

  @Test fun refundRequestWithCardDataSurvivesEncodingAndDecoding() {
    val bytes = RefundRequest.ADAPTER.encode(request)

    assertEquals(request, RefundRequest.ADAPTER.decode(bytes))
  }

  @Test fun redactionClearsKeyedCardSecretsAndKeepsTheRest() {
    val redacted = RefundRequest.ADAPTER.redact(request)
    val card = redacted.presented_card_details.card_data

    // Each secret field is checked on its own, so every one of the four must be nulled by
    // redaction.
    assertNull(card.keyed_card.card_number)
    assertNull(card.keyed_card.cvv)
    assertNull(card.keyed_card.expiry)
    assertNull(card.keyed_card.postal_code)
    assertEquals(CardData.ReaderType.R12, card.reader_type)
    assertEquals(request.presented_card_details.card_data.r12_card, card.r12_card)
    assertEquals(request.refund, redacted.refund)
    // The printed form of the redacted message must not hold even the first digits of the keyed
    // card number.
    assertEquals(false, redacted.toString().contains("4111"))
  }
}
