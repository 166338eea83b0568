/*
 * Round-trips a Card through StoreCardResultParcelable's intent extras and a real Parcel marshall
 * and unmarshall, then checks which fields survive. A full card keeps every field. An empty id and
 * cardholder name read back as null, and a missing cardholder name also reads back as null. A card
 * built without an expiration month must end in an IllegalStateException before any read.
 */
package com.squareup.sdk.reader.crm

import android.content.Intent
import android.os.Parcel
import com.squareup.sdk.reader.checkout.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stored card travels back from the store card activity in its result intent, marshalled as a
 * parcel the way it crosses processes.
 */
@RunWith(RobolectricTestRunner::class)
class StoreCardResultParcelableTest {
  @Test fun storedCardComesBackFromTheResultIntent() {
    val card = Card.newCardBuilder(Card.Brand.VISA, "1111")
        .id("ccof:card-1")
        .cardholderName("Ann Lee")
        .expirationMonth(7)
        .expirationYear(2031)
        .build()

    val read = StoreCardResultParcelable.readStoredCardFromIntent(marshalled(card))

    assertEquals(Card.Brand.VISA, read.brand)
    assertEquals("1111", read.lastFourDigits)
    assertEquals("ccof:card-1", read.id)
    assertEquals("Ann Lee", read.cardholderName)
    assertEquals(7, read.expirationMonth)
    assertEquals(2031, read.expirationYear)
  }

  @Test fun emptyIdAndCardholderNameComeBackUnset() {
    val card = Card.newCardBuilder(Card.Brand.MASTERCARD, "4444")
        .id("")
        .cardholderName("")
        .expirationMonth(12)
        .expirationYear(2030)
        .build()

    val read = StoreCardResultParcelable.readStoredCardFromIntent(marshalled(card))

    assertNull(read.id)
    assertNull(read.cardholderName)
  }

  @Test fun cardWithoutCardholderNameComesBackWithoutOne() {
    val card = Card.newCardBuilder(Card.Brand.VISA, "1111")
        .id("ccof:card-2")
        .expirationMonth(7)
        .expirationYear(2031)
        .build()

    assertNull(StoreCardResultParcelable.readStoredCardFromIntent(marshalled(card)).cardholderName)
  }

  @Test(expected = IllegalStateException::class)
  fun cardWithoutExpirationMonthCannotBeWritten() {
    val card = Card.newCardBuilder(Card.Brand.VISA, "1111")
        .id("ccof:card-1")
        .cardholderName("Ann Lee")
        .expirationYear(2031)
        .build()
    marshalled(card)
  }

  /**
   * Copies the intent through raw bytes rather than keeping the in-memory extras, so the card is
   * really written to and read from a parcel. The extras class loader is set so the card's classes
   * resolve when the copied extras are unpacked.
   */
  private fun marshalled(card: Card): Intent {
    val intent = Intent()
    StoreCardResultParcelable.writeStoredCardToIntent(card, intent)
    val parcel = Parcel.obtain()
    try {
      intent.writeToParcel(parcel, 0)
      val bytes = parcel.marshall()
      val copy = Parcel.obtain()
      copy.unmarshall(bytes, 0, bytes.size)
      copy.setDataPosition(0)
      // copy is recycled only after createFromParcel has read it, while parcel is recycled in
      // finally even when writing throws.
      return Intent.CREATOR.createFromParcel(copy).also {
        it.setExtrasClassLoader(StoreCardResultParcelable::class.java.classLoader)
        copy.recycle()
      }
    } finally {
      parcel.recycle()
    }
  }
}
