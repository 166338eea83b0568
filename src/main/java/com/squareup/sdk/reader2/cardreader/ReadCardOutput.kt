package com.squareup.sdk.reader2.cardreader

import com.squareup.sdk.reader2.payment.Card

/**
 * The output emitted by the read card workflow.
 */
sealed class ReadCardOutput {
  /**
   * Emitted when a card was swiped.
   *
   * @property card The card entity, in user readable format
   * @property cardBytes The card bytes that can be used for payment transactions
   */
  data class CardSwiped(
    val card: Card,
    val cardBytes: ByteArray
  ) : ReadCardOutput() {

    /**
     * A data class compares arrays by reference, so cardBytes is compared by content here instead.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as CardSwiped

      if (card != other.card) return false
      if (!cardBytes.contentEquals(other.cardBytes)) return false

      return true
    }

    /**
     * Uses contentHashCode to match the content-based equals. Otherwise equal swipes could hash
     * differently.
     */
    override fun hashCode(): Int {
      var result = card.hashCode()
      result = 31 * result + cardBytes.contentHashCode()
      return result
    }

    /**
     * Prints every byte of cardBytes rather than the array's identity.
     */
    override fun toString(): String {
      return "CardSwiped(card=$card, cardBytes=${cardBytes.contentToString()})"
    }
  }

  /**
   * Emitted when the swipe was not successful
   */
  object FailedAttemptToSwipe : ReadCardOutput()

  /**
   * Emitted when a card was inserted
   */
  object CardInserted : ReadCardOutput()

  /**
   * Emitted when a card is removed
   */
  object CardRemoved : ReadCardOutput()

  /**
   * Emitted when multiple cards are inserted at the same time
   */
  object MultipleInsertedCards : ReadCardOutput()
}
