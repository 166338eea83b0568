package com.squareup.swipe

import com.squareup.giftcard.GiftCards
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import javax.inject.Inject
import shadow.com.squareup.Card

/** Whether a swiped card can pay: it was read well enough, and the amount is one it may pay. */
class SwipeValidator @Inject constructor(
  private val giftCards: GiftCards,
  private val settings: AccountStatusSettings,
  @Suppress("unused") private val transaction: Transaction
) {
  /**
   * A card pays with the number and expiry of its second track; a gift card needs only its
   * number, which either track holds.
   */
  fun swipeHasEnoughData(swipe: SuccessfulSwipe): Boolean =
    swipe.hasTrack2Data || (swipe.hasTrack1Data && giftCards.isPossiblyGiftCard(swipe.card))

  /** The amount lies within the seller's limits, a gift card's own minimum for a gift card. */
  fun isInAuthRange(card: Card, amount: Money): Boolean {
    val paymentSettings = settings.paymentSettings
    val minimum = if (giftCards.isPossiblyGiftCard(card)) {
      settings.giftCardSettings.giftCardTransactionMinimum
    } else {
      paymentSettings.transactionMinimum
    }
    return amount.amount in minimum..paymentSettings.transactionMaximum
  }
}
