/*
 * Describes how a card payment begins. A swipe or a keyed entry carries the card and its raw
 * bytes, while CardPresent carries no data yet. StartAtStep says whether the flow opens at tender
 * selection or goes straight to authorization with a given PaymentType.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.Card.Brand.SQUARE_GIFT_CARD
import java.util.Arrays

sealed class PaymentType {
  data class Swipe(val card: Card, val cardBytes: ByteArray) : PaymentType() {
    /**
     * Computed once from the card's brand when the object is built, and left out of equals and
     * hashCode.
     */
    val isGiftCard = card.brand == SQUARE_GIFT_CARD

    override fun toString(): String {
      return "Swipe(card=$card, cardBytes=${Arrays.toString(cardBytes)})"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Swipe) return false

      if (card != other.card) return false
      // The card bytes are compared by reference.
      if (cardBytes != other.cardBytes) return false

      return true
    }

    override fun hashCode(): Int {
      var result = card.hashCode()
      // Hashes the byte contents while equals compares array references, so two swipes with
      // separate but identical arrays share a hash yet are unequal; equal objects still always
      // hash alike.
      result = 31 * result + cardBytes.contentHashCode()
      return result
    }
  }

  object CardPresent : PaymentType()

  data class ManualCardEntry(val card: Card, val cardBytes: ByteArray) : PaymentType() {
    val isGiftCard = card.brand == SQUARE_GIFT_CARD

    override fun toString(): String {
      return "ManualCardEntry(card=$card, cardBytes=${Arrays.toString(cardBytes)})"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ManualCardEntry) return false

      if (card != other.card) return false
      // The card bytes are compared by reference.
      if (cardBytes != other.cardBytes) return false

      return true
    }

    override fun hashCode(): Int {
      var result = card.hashCode()
      result = 31 * result + cardBytes.contentHashCode()
      return result
    }
  }

  sealed class StartAtStep {
    object TenderSelection : StartAtStep()
    data class Authorization(val paymentType: PaymentType) : StartAtStep()
  }
}
