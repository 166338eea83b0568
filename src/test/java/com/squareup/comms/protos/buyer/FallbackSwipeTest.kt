/*
 * Builds one fallback swipe carrying a full card. It checks that the message adapter's encode and
 * decode round trip is lossless, and that redaction clears the cardholder fields while keeping the
 * brand, the country and the fallback type. It also checks that neither the original nor the
 * redacted message prints the card number in toString.
 */
package com.squareup.comms.protos.buyer

import com.squareup.comms.protos.buyer.FallbackSwipe.ChipCardFallbackIndicator
import com.squareup.comms.protos.common.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class FallbackSwipeTest {
  private val swipe = FallbackSwipe.Builder()
    .type(ChipCardFallbackIndicator.TECHNICAL)
    .card(
      Card.Builder()
        .track_data("%B4111111111111111^DOE/JANE^2512101?")
        .pan("4111111111111111")
        .country_code("US")
        .name("JANE DOE")
        .title("MS")
        .expiration_year("25")
        .expiration_month("12")
        .service_code("101")
        .postal_code("94103")
        .brand(Card.Brand.VISA)
        .input_type(Card.InputType.R6)
        .build()
    )
    .build()

  @Test fun swipeWithItsCardSurvivesEncodingWhole() {
    val bytes = FallbackSwipe.ADAPTER.encode(swipe)

    // The size the adapter reports must equal the number of bytes it actually writes.
    assertEquals(FallbackSwipe.ADAPTER.encodedSize(swipe), bytes.size)
    val decoded = FallbackSwipe.ADAPTER.decode(bytes)
    assertEquals(swipe, decoded)
    assertEquals("4111111111111111", decoded.card!!.pan)
    assertEquals(Card.InputType.R6, decoded.card!!.input_type)
  }

  @Test fun redactionDropsTheCardSecretsAndKeepsWhatIdentifiesTheSwipe() {
    val redacted = FallbackSwipe.ADAPTER.redact(swipe)
    val card = redacted.card!!

    // The PAN, track data, name and expiry year come back null after redaction.
    assertNull(card.pan)
    assertNull(card.track_data)
    assertNull(card.name)
    assertNull(card.expiration_year)
    assertEquals(Card.Brand.VISA, card.brand)
    assertEquals("US", card.country_code)
    assertEquals(ChipCardFallbackIndicator.TECHNICAL, redacted.type)
    assertFalse(redacted.toString().contains("4111111111111111"))
    // Even the unredacted swipe leaves the card number out of toString.
    assertFalse(swipe.toString().contains("4111111111111111"))
  }
}
