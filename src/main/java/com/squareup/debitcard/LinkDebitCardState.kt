/*
 * Parcelable states of the debit-card linking flow: preparing, linking a card, a result of
 * success, pending or failure, and resending email. Failure carries display text plus flags for
 * each failure case.
 */
package com.squareup.debitcard

import android.os.Parcelable
import com.squareup.protos.client.bills.CardData
import kotlinx.parcelize.Parcelize

sealed class LinkDebitCardState : Parcelable {

  @Parcelize internal object PrepareToLinkCard : LinkDebitCardState()
  /**
   * Keeps the CardData being linked inside the state, so it is parcelled with it.
   */
  @Parcelize internal data class LinkingCard(val cardData: CardData) : LinkDebitCardState()
  @Parcelize internal sealed class LinkResult : LinkDebitCardState() {
    @Parcelize internal data class Failure(
      val title: String,
      val message: String,
      val cardUnsupported: Boolean,
      val clientUpgradeRequired: Boolean,
      val attemptFailed: Boolean,
      val linkDebitCardFailed: Boolean
    ) : LinkResult()

    @Parcelize internal object Success : LinkResult()
    @Parcelize internal object Pending : LinkResult()
  }

  @Parcelize internal object ResendingEmail : LinkDebitCardState()
}
